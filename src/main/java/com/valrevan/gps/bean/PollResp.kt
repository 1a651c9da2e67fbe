/*
 * Holds a polled help request, deriving its map position, circle type and display avatar from its
 * fields.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import android.text.TextUtils

import com.valrevan.gps.R
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.util.AppHelper.getResourceUri

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PollResp(
    var helper: String,
    var lonc: Double,
    var latc: Double,
    var lon: Double,
    var lat: Double,
    var helpId: String,
    var imei: String,
    var duration: Int,
    var windowStatus: Int,
    var avatar: String,
    var circleId: String?,
    var circleName: String?,
) : Parcelable {

    /**
     * 1 when the request belongs to a circle, otherwise 2.
     */
    fun getType() = if (TextUtils.isEmpty(circleId)) 2 else 1

    /**
     * Builds a new LatLng on each read, passing latc and lonc before lat and lon.
     */
    val latLng: LatLng
        get() = LatLng(latc, lonc, lat, lon)

    /**
     * An empty avatar falls back to the bundled default avatar's resource URI; otherwise avatar is
     * returned unchanged.
     */
    val defaultImage: String
        get() = if (TextUtils.isEmpty(avatar)) getResourceUri(R.drawable.ic_default_avatar)
        else avatar
}
