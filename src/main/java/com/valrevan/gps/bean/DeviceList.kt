/*
 * Parcelable list of devices with all, not-active, offline and online counts, each defaulting to
 * zero.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The counts are separate arguments and are not computed from cars here.
 */
@Parcelize
data class DeviceList(
    val allCount: Int = 0,
    val notActiveCount: Int = 0,
    val offlineCount: Int = 0,
    val onlineCount: Int = 0,
    val cars: List<Device>
) : Parcelable
