/*
 * Sends a car id and health target and publishes the result to petUpdateResult, shared with
 * addContactCoroutine.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 设置健康目标
 */
suspend fun AppViewModel.setHealthTargetCoroutine(carId: String, target: String) {
    val params = HashMap<String, @JvmSuppressWildcards Any>()
    params["carId"] = carId
    params["target"] = target
    petUpdateResult.value = NetworkApi.setHealthTarget(params)
}
