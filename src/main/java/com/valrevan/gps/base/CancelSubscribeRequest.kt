/*
 * Sends a cancel request for one subscription under a pay type and publishes the result to the
 * view model.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

class CancelSubscribeRequest(
    private val payType: Int,
    private val subscribeId: String,
    private val appViewModel: AppViewModel
) {
    suspend operator fun invoke(){
        val param: MutableMap<String, Any?> = HashMap()
        param["payType"] = payType
        param["subscribeId"] = subscribeId
        val result = NetworkApi.cancel(param)
        // The result is published before any toast, so observers receive failures too; a failure
        // that has a message is also shown as a toast.
        appViewModel.cancelResult.value = result
        result.exceptionOrNull()?.let { e ->
            e.message?.let { AppHelper.showToast(it) }
        }
    }
}
