/*
 * Sends a remove-circle request for an entity of the given type and stores the NetworkApi result
 * in activityData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

internal suspend fun AppViewModel.removeCircleCoroutine(circleId: String, entityId: String, type: Int) {
    activityData.value = NetworkApi.removeCircle(
        hashMapOf(
            "circleId" to circleId,
            "entityId" to entityId,
            "type" to type,
        )
    )
}
