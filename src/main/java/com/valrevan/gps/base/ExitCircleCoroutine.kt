/*
 * Sends only the circle id and stores the exit call's result in subscribeResult2.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 退出群组
 */
internal suspend fun AppViewModel.exitCircle(circleId: String) {
    val map = hashMapOf<String, Any>()
    map["circleId"] = circleId
    subscribeResult2.value = NetworkApi.circleExit(map)
}
