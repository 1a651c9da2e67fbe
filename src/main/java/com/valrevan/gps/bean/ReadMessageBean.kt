/*
 * Parcelable wrapper holding a single integer result value.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReadMessageBean(val result: Int) : Parcelable
