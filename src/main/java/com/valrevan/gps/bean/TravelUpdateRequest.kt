/*
 * Holds one activity's id, name, planned start and map type together with its list of point
 * requests.
 */
package com.valrevan.gps.bean

data class TravelUpdateRequest(
    val activityId: Long,
    val activityName: String,
    val planStartTime: Long,
    val mapType: Int,
    val points: List<TravelPointRequest>
)
