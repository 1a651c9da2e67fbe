/*
 * Parcelable data holder pairing an optional image URL with a required row id.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LabelBean(
    var imgUrl: String? = null,
    var rowId: Int
) : Parcelable
