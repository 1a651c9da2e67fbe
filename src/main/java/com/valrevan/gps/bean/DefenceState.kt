/*
 * Parcelable holder for a single mutable integer defence status, which has no default value.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DefenceState(
    var defenceStatus: Int,
) : Parcelable
