/*
 * Enables or disables fences by sending carId as a one-item carFenceIds list with a 1 or 0 flag,
 * and stores the response in saveResultLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.fenceEnable(carId: String, enabled: Boolean) {
    val params = hashMapOf(
        "carFenceIds" to listOf(carId),
        "isEnable" to if (enabled) 1 else 0
    )

    saveResultLiveData.value = NetworkApi.enableFence(params)
}
