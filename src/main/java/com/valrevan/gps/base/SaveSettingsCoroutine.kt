/*
 * Builds a circle-settings map and sends it to the network layer.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 保存圈子设置
 */
suspend fun saveSettingsCoroutine(
    circleId: String?,
    type: Int,
    enable: Boolean,
    settingType: Int?,
    subjectType: Int
) {
    // Without a circleId nothing is sent.
    if (circleId == null) {
        return
    }
    val params = HashMap<String, Any>()
    params["circleId"] = circleId
    params["type"] = type
    params["enable"] = enable
    // settingType is left out of the map when null.
    settingType?.let {
        params["settingType"] = it
    }
    params["subjectType"] = subjectType

    NetworkApi.saveSettings(params)
}
