/*
 * Builds a circleId/circleName request map and stores the edit call's result in settingResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 编辑群组信息
 */
internal suspend fun AppViewModel.editCircle(circleId: String, circleName: String) {
    val map = hashMapOf<String, Any>()
    map["circleId"] = circleId
    map["circleName"] = circleName
    settingResult.value = NetworkApi.circleEdit(map)
}
