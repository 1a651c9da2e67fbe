/*
 * Requests a plan change for an existing subscription. When the request succeeds, it passes the
 * returned busTradeNo to payBusTrade. When it fails, it shows the error message as a toast.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

suspend fun AppViewModel.planChange(
    originalSubscriptionId: String?,
    targetPackId: String,
    targetAgentConfigId: String,
    payType: Int,
) {
    // Without a subscription to change, nothing is sent and no feedback is shown.
    originalSubscriptionId ?: return
    val params = hashMapOf<String, Any>()
    params["originalSubscriptionId"] = originalSubscriptionId
    params["targetPackId"] = targetPackId
    // payType is left out of the request and is used only by the follow-up payBusTrade call.
    params["targetAgentConfigId"] = targetAgentConfigId

    val result = NetworkApi.changePlan(params)
    // Pay for the new plan on success, otherwise show the error message
    result.getOrNull()?.let { busTrade ->
        payBusTrade(busTradeNo = busTrade.busTradeNo, payType = payType)
    } ?: result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
}
