package com.valrevan.gps.bean

import android.os.Parcelable
import com.valrevan.gps.map.base.LatLng
import kotlinx.parcelize.Parcelize

/**
 * One point of a track. A stop point also carries its number (index), its start and end times
 * and its length in stopTime.
 */
@Parcelize
data class History(
    var pointDt: String? = null,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var latc: Double = 0.0,
    var lonc: Double = 0.0,
    var speed: Int = 0,
    var mileage: Double = 0.0,
    var status: String? = null,
    var exData: String? = null,
    var index: Int = 0,
    var stopTime: Long = 0,
    var startDt: String? = null,
    var endDt: String? = null
) : Parcelable {

    val latLng: LatLng
        get() = LatLng(latc, lonc, lat, lon)
}
