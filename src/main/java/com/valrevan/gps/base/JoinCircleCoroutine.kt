/*
 * Joins a circle by share id and stores the result in groupCreate first, then either toasts the
 * failure message or posts the response as event_circle_join.
 */
package com.valrevan.gps.base

import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

/**
 * 加入群组
 */
internal suspend fun AppViewModel.joinCircle(circleShareId: String, identityId: String?, ageRangeId: String?) {
    val map = hashMapOf<String, Any>()
    map["circleShareId"] = circleShareId
    // Null identity or age range ids are left out of the map rather than sent as null.
    if (identityId != null) {
        map["identityId"] = identityId
    }
    if (ageRangeId != null) {
        map["ageRangeId"] = ageRangeId
    }
    val result = NetworkApi.circleJoin(map)
    groupCreate.value = result
    if (result.isFailure) {
        result.exceptionOrNull()?.message?.let { msg ->
            AppHelper.showToast(msg)
        }
    } else {
        result.getOrNull()?.let { resp ->
            XEventBus.post("event_circle_join", resp)
        }
    }
}
