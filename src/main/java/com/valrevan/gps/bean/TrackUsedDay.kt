/*
 * Wraps one mutable day count, default 3, and @Parcelize generates its Parcelable implementation.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TrackUsedDay(var trackUsedDay:Int = 3) : Parcelable
