/*
 * Serializable holder pairing one activity point with its arrival members; members defaults to an
 * empty list rather than null, radius to 200.
 */
package com.valrevan.gps.bean

import java.io.Serializable

data class TravelPointArrivalsBean(
    var activityId: String? = null,
    var pointId: String? = null,
    var pointType: Int = 1,
    var pointName: String? = null,
    var radiusMeter: Int = 200,
    var aggregateCount: Int = 0,
    var members: List<TravelArrivalMemberBean> = emptyList()
) : Serializable
