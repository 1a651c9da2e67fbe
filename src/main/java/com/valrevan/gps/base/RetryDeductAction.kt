package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

/**
 * Tries a subscription's failed deduction again; the answer goes to activityData, which the
 * auto-renewal detail page observes, and a failure's message is toasted. A null id sends nothing.
 */
internal suspend fun retryDeductAction(subscriptionId: String?, viewModel: AppViewModel) {
    subscriptionId ?: return
    val result = NetworkApi.retryDeduct(hashMapOf("subscriptionId" to subscriptionId))
    viewModel.activityData.value = result
    result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
}
