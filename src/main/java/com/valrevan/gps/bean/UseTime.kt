/*
 * One hourly phone-usage entry; both fields are nullable and default to null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UseTime(
    val hour: String? = null,
    val usageMinutes: Int? = null,//分钟
) : Parcelable
