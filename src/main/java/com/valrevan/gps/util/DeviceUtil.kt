package com.valrevan.gps.util

import android.widget.TextView
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.listener.PairStringCallback
import com.valrevan.gps.map.base.LatLng

/**
 * The device helpers the home scene panel calls by these names.
 */
object DeviceUtil {
    /** The device's status word, or "-1" when it has none. */
    fun getStatusText(device: Device?): String =
        device?.let { StatusText.getStatusKey(it) }?.let { StatusText.statusLabels[it] } ?: "-1"

    fun getBatteryLevel(device: Device?): Int = AppHelper.getBatteryLevel(device)

    fun isCharging(device: Device?): Boolean = AppHelper.isCharging(device)

    fun formatNickName(nickName: String?): String = nickName.orDash() ?: "-"

    fun reverseGeocode(latLng: LatLng?, callback: PairStringCallback) = AppHelper.fetchCurrentAddress(latLng, callback)

    /** The time of the device's last point, day-relative ("HH:mm", "MM/dd HH:mm"). */
    fun showUpdateTime(device: Device?, textView: TextView) {
        textView.text = AppHelper.formatTimeWithDate(device?.carStatusVo?.pointTime ?: 0L)
    }
}
