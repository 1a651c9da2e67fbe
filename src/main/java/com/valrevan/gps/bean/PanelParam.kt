/*
 * Parcelable pair of a mutable integer type and a string value that callers may omit.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PanelParam(var type: Int, var value: String = ""): Parcelable
