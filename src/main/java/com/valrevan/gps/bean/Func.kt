/*
 * Parcelable pair of a funcId and a mutable status that defaults to zero.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Func(
    var funcId: Int,
    var status: Int = 0
) :Parcelable
