/*
 * Sends the chosen time zone id to the server and publishes the result to petUpdateResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.updateTimeZone(timeZoneId: String) {
    val params = HashMap<String, Any>()
    params["timeZoneId"] = timeZoneId
    petUpdateResult.value = NetworkApi.updateTimeZone(params)
}
