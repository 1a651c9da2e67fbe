/*
 * Every field has a default, so an empty instance can be built; an unset time or map type reads as
 * zero.
 */
package com.valrevan.gps.bean

data class TravelEditDetailBean(
    var activityId: String? = null,
    var activityName: String? = null,
    var planStartTime: Long = 0,
    var mapType: Int = 0,
    var points: List<TravelPointBean> = emptyList()
)
