/*
 * Requests a message refresh and publishes the result to deviceOperationResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

/**
 * 消息刷新
 */
internal suspend fun AppViewModel.messageRefreshTask(currentMessage: String) {
    val result = NetworkApi.refreshMessage(hashMapOf<String, Any>("currentMessage" to currentMessage))
    // A failure's message, if any, is shown as a toast; the result is published either way.
    result.exceptionOrNull()?.message?.let { msg ->
        AppHelper.showToast(msg)
    }
    deviceOperationResult.value = result
}
