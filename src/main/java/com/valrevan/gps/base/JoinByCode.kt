/*
 * Sends the join code to the server and publishes the result through getRecord().
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.joinByCode(code: String) {
    val params = HashMap<String, Any>()
    params["code"] = code
    getRecord().value = NetworkApi.joinByCode(params)
}
