/*
 * Sends a top-device request for a device in a circle and publishes the result through
 * getSendResult().
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.NetworkApi

internal suspend fun AppViewModel.topDeviceCoroutine(circleId: String?, device: Device?, type: Int) {
    val map = HashMap<String, Any>()
    // A null circle or device falls back to empty ids and entity type 0.
    map["circleId"] = circleId ?: ""
    map["entityId"] = device?.deviceId ?: ""
    map["entityType"] = device?.deviceType ?: 0
    map["type"] = type
    getSendResult().value = NetworkApi.topDevice(map)
}
