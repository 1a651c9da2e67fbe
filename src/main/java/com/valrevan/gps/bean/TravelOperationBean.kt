/*
 * Mutable holder for one activity's operation outcome: status defaults to -1, times to 0, flags to
 * false.
 */
package com.valrevan.gps.bean

data class TravelOperationBean(
    var activityId: String? = null,
    var status: Int = -1,
    var actualStartTime: Long = 0,
    var actualEndTime: Long = 0,
    var startedByCurrentRequest: Boolean = false,
    var endedByCurrentRequest: Boolean = false,
    var deleted: Boolean = false
)
