/*
 * Carries one activity id for a request, as a non-null Long rather than a String.
 */
package com.valrevan.gps.bean

data class TravelActivityIdRequest(
    val activityId: Long
)
