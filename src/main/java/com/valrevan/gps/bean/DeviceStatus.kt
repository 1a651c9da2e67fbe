package com.valrevan.gps.bean

import android.os.Parcelable
import com.valrevan.gps.map.base.LatLng
import kotlinx.parcelize.Parcelize

/**
 * The live status of one device (carStatusVo): its position, motion and the extra values in
 * exData ("key=value" pairs). lat/lon are the raw position, latc/lonc the map's converted one.
 */
@Parcelize
data class DeviceStatus(
    var carId: String? = null,
    var machineType: Int = 0,
    var sceneType: Int = 0,
    var listType: Int = 0,
    var mac: String? = null,
    var online: Int = 0,
    var carMotionStatus: Int = 0,
    var helpStatus: Int = 0,
    var accStatus: Int = 0,
    var accTime: Long = 0,
    var speed: Int = 0,
    var dir: Int = 0,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var latc: Double = 0.0,
    var lonc: Double = 0.0,
    var pointType: Int = 0,
    var pointTime: Long = 0,
    var heartTime: Long = 0,
    var staticTime: Long = 0,
    var offlineTime: Long = 0,
    var overallCnt: Int = 0,
    var exData: String? = null,
    var timeStr: String? = null,
    var address: String? = null,
    var totalMileages: String? = null,
    var todayMileages: String? = null,
    var defenceStatus: Int = 0,
    var hideStatus: Int = 0,
    var normalOrError: Int = 0,
    var bluetoothStatus: Int = 0,
    var searchPhoneSwitch: Int = 0,
    var disconnectAlarm: Int = 0,
    var remoteOfflineState: Int = 0,
    var friendExpirationStatus: Int = 0
) : Parcelable {

    /** The position on the map: the converted coordinates first, then the raw ones. */
    val latLng: LatLng
        get() = LatLng(latc, lonc, lat, lon)
}
