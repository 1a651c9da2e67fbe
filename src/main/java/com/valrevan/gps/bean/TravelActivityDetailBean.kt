/*
 * Holds one travel activity's details: its identifiers, name, status, planned start time, four
 * permission flags, and lists of points, member markers and latest messages.
 */
package com.valrevan.gps.bean

/**
 * Every property has a default, so a no-argument instance has all flags false, status and start
 * time zero, and all three lists empty.
 */
data class TravelActivityDetailBean(
    var activityId: String? = null,
    var circleId: String? = null,
    var activityName: String? = null,
    var status: Int = 0,
    var planStartTime: Long = 0L,
    var canEdit: Boolean = false,
    var canStart: Boolean = false,
    var canEnd: Boolean = false,
    var canDelete: Boolean = false,
    var points: List<TravelPointBean> = emptyList(),
    var memberMarkers: List<TravelMemberBean> = emptyList(),
    var latestMessages: List<TravelLatestMessageBean> = emptyList()
)
