/*
 * Request body for creating a travel activity; its fields cannot be reassigned, but the point list
 * itself can change.
 */
package com.valrevan.gps.bean

data class TravelCreateRequest(
    val circleId: Long,
    val activityName: String,
    val planStartTime: Long,
    val mapType: Int,
    val points: MutableList<TravelPointRequest>
)
