/*
 * Describes one member's arrival: identity, phone, creator flag, distance in meters and arrival
 * time, and implements Java Serializable.
 */
package com.valrevan.gps.bean

import java.io.Serializable

/**
 * Distance and arrival time default to zero, so an unset value reads the same as a real zero.
 */
data class TravelArrivalMemberBean(
    var userId: String? = null,
    var nickName: String? = null,
    var avatar: String? = null,
    var phone: String? = null,
    var creator: Boolean = false,
    var distanceMeter: Int = 0,
    var arrivalTime: Long = 0L
) : Serializable
