/*
 * Serializable bubble data: aggregate count, members with a more-members flag, and abnormal type
 * codes.
 */
package com.valrevan.gps.bean

import java.io.Serializable

data class TravelPointBubbleBean(
    var aggregateCount: Int = 0,
    var aggregateMembers: List<TravelAggregateMemberBean> = emptyList(),
    var hasMoreMembers: Boolean = false,
    var abnormalTypes: List<Int> = emptyList(),
) : Serializable
