/*
 * Parcelable value with an order value, a name, and a resource id that may be null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BaseBean (
    val orderValue: String,
    val resId: Int? = null,
    val name: String
) : Parcelable
