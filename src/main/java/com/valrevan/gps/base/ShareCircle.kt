/*
 * Posts circle id, device id, type and scene type to the share endpoint and publishes the result
 * through getDeleteResult().
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.shareCircle(circleId: String, deviceId: String, type: Int, sceneType: Int) {
    val params = HashMap<String, Any>()
    params["circleId"] = circleId
    params["deviceId"] = deviceId
    params["type"] = type
    params["sceneType"] = sceneType
    getDeleteResult().value = NetworkApi.share(params)
}
