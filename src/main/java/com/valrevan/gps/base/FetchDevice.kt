/*
 * Fetches one device and publishes the result to deviceDetailResult; only on success is the device
 * also stored as the current device in AppStore.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore

suspend fun AppViewModel.fetchDevice(id: Int, deviceId: String, circleId: String?) {
    val result = NetworkApi.getOne(id, deviceId, circleId)
    deviceDetailResult.value = result
    val device = result.getOrNull() ?: return
    AppStore.setCurrentDevice(device)
}
