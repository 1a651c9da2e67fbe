/*
 * Fetches a device's location within a circle and publishes it through getPollResult().
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.loadLocation(deviceId: String, circleId: String) {
    getPollResult().value = NetworkApi.location(deviceId, circleId)
}
