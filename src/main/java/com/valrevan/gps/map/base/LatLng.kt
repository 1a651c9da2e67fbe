package com.valrevan.gps.map.base

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LatLng(var lat: Double = 0.0, var lon: Double = 0.0, var latSource: Double = 0.0, var lonSource : Double = 0.0) : Parcelable {
    /**
     * Leaves latSource and lonSource at 0.0, matching the primary constructor's defaults.
     */
    constructor(latitude: Double, longitude: Double) : this(latitude, longitude, 0.0, 0.0)

    /**
     * Other names callers use for lat and lon: the Google-style latitude/longitude and the
     * device-status style latc/lonc (the coordinates the map draws).
     */
    val latitude: Double get() = lat
    val longitude: Double get() = lon
    val latc: Double get() = lat
    val lonc: Double get() = lon
}
