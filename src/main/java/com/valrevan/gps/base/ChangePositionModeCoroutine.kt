package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 执行更换定位方式协程
 * @param id String
 */
suspend fun changePositionModeCoroutine(id: String) {
    // The response is discarded, and nothing is published to a view model.
    NetworkApi.changePositionMode(id)
}
