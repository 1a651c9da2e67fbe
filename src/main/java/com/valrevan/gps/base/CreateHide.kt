/*
 * Posts a hide duration and friend ids to the server and publishes the result to
 * positionShareLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.createHide(duration: Long, friendIds: List<String>) {
    val params = HashMap<String, Any>()
    params["duration"] = duration
    params["friendIds"] = friendIds
    positionShareLiveData.value = NetworkApi.createHide(params)
}
