/*
 * Submits device info changes as given and stores the response in queryResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.deviceInfoChange(params: HashMap<String, Any>) {
    val result = NetworkApi.changeDeviceInfo(params)
    queryResult.value = result
}
