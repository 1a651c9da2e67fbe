/*
 * Holds one member's state in a travel activity, covering identity, role flags, battery, alerts,
 * activity totals and a display position with its time. Every property is mutable and defaulted,
 * and Serializable allows Java serialization.
 */
package com.valrevan.gps.bean

import java.io.Serializable

/**
 * distanceToLeaderMeter and battery default to -1, while the other numbers default to zero and the
 * totals are nullable strings.
 */
data class TravelMemberBean(
    var activityId: String? = null,
    var userId: String? = null,
    var nickName: String? = null,
    var avatar: String? = null,
    var creator: Boolean = false,
    var currentUser: Boolean = false,
    var locationAvailable: Boolean = false,
    var distanceToLeaderMeter: Int = -1,
    var battery: Int = -1,
    var onlineStatus: Int = 0,
    var lowBattery: Boolean = false,
    var sos: Boolean = false,
    var locationPermissionEnabled: Boolean = false,
    var distanceMeter: String? = null,
    var stepCount: String? = null,
    var durationSeconds: String? = null,
    var calorie: String? = null,
    var displayLatitude: Double = 0.0,
    var displayLongitude: Double = 0.0,
    var locationTime: Long = 0L,
    var phone: String? = null,
    var abnormalTypes: List<Int> = emptyList(),
    /** Set on the member markers taken from the detail response. */
    var recoveredMember: Boolean = false
) : Serializable
