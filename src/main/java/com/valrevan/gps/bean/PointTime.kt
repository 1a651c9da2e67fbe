/*
 * Parcelable holder for one mutable minimum point time, defaulting to 30.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PointTime(
    var minPointTime: Int = 30
) : Parcelable
