/*
 * Holds a parcelable position fix; radius, direction and altitude default to zero when omitted.
 */
package com.valrevan.gps.map.base

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Location(var latitude: Double, var longitude: Double, var radius: Float = 0f, var direction: Float = 0f, var altitude: Double = 0.0) : Parcelable
