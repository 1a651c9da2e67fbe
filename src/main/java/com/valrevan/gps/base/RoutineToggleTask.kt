/*
 * When invoked, sends status to routineToggle and posts the Result to petUpdateResult, the
 * LiveData the Wi-Fi and car-info saves also use.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 开启或关闭作息检测
 */
class RoutineToggleTask(
    private val status: Int,
    private val appViewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val param: MutableMap<String, Any?> = HashMap()
        param["status"] = status
        appViewModel.petUpdateResult.value = NetworkApi.routineToggle(param)
    }
}
