/*
 * Sends the password in a single-entry map and publishes the server result to paramMapResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.setPassword(password: String) {
    val params = HashMap<String, Any>()
    params["password"] = password
    paramMapResult.value = NetworkApi.setPassword(params)
}
