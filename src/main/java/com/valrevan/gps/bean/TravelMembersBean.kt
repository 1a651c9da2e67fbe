/*
 * Groups an activity's id and status with its member list, empty by default.
 */
package com.valrevan.gps.bean

data class TravelMembersBean(
    var activityId: String? = null,
    var status: Int = 0,
    var members: List<TravelMemberBean> = emptyList()
)
