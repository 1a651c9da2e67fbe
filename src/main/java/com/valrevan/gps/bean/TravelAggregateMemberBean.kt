/*
 * Pairs a user id and avatar with integer status types, and implements Java Serializable.
 */
package com.valrevan.gps.bean

import java.io.Serializable

data class TravelAggregateMemberBean(
    var userId: String? = null,
    var avatar: String? = null,
    var statusTypes: List<Int> = emptyList()
) : Serializable
