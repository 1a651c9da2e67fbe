/*
 * Fetches a plan by ID, publishes the result and toasts the failure message if present.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

/**
 * 执行加载指定支付计划协程
 * @param planId String?
 * @param viewModel AppViewModel
 */
suspend fun loadSubscribePlanCoroutine(planId: String?, viewModel: AppViewModel) {
    // A null planId is sent as an empty string.
    NetworkApi.getSubscribePlanByID(planId ?: "").let {
        viewModel.subscribePlanResult.value = it
        it.exceptionOrNull()?.message?.let { msg -> AppHelper.showToast(msg) }
    }
}
