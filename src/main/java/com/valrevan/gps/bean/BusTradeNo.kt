/*
 * Wraps a single trade number string as a Parcelable, so it can be passed in Intents or Bundles.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BusTradeNo(
    val busTradeNo: String,
) : Parcelable
