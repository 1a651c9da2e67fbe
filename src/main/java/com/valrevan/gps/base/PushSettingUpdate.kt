/*
 * Updates push settings for this device's push token and stores the response in operationResult2.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.push.PushManager

// ========== 推送相关 ==========

suspend fun AppViewModel.pushSettingUpdate(
    isOpen: Boolean?,
    ring: Int?,
    disturb: Boolean?
) {
    val params = hashMapOf<String, Any>()
    params["clientId"] = PushManager.getPushToken()
    // A null argument leaves its key out, so pushSettingUpdate(null, 2, null) sends only clientId
    // and ring.
    isOpen?.let { params["isOpen"] = it }
    ring?.let { params["ring"] = it }
    disturb?.let { params["disturb"] = it }

    val result = NetworkApi.updateAppPushSetting(params)
    operationResult2.value = result
}
