/*
 * Parcelable summary of phone usage, sleep and wake-up figures, with the per-hour breakdown held
 * as a list of UseTime items.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so an instance can carry any subset of these values.
 */
@Parcelize
data class UsePhoneTimeBean(
    val abnormalOvernightDisplay: Int? = null,
    val abnormalWakeUpDisplay: Int? = null,
    val hourlyUsage: List<UseTime>? = null,
    val overnightDuration: Int? = null,
    val phoneUsageTotal: Int? = null,
    val sleepDuration: Int? = null,
    val status: Int? = null,
    val wakeUpTime: Long? = null,
) : Parcelable
