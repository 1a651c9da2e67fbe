package com.valrevan.gps.map.baidu

import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.map.base.MarkerIcon

/**
 * Device marker icons for the fence screens, by the device type given as text.
 */
object BaiduMapProvider {

    /**
     * A type that is not a number draws the default car icon, as any unlisted type does.
     */
    fun createMarkerIcon(groupType: String?, deviceStatus: DeviceStatus?, showReplay: Boolean, showSmall: Boolean): MarkerIcon {
        return BMarkerUtils.createDeviceBitmapDescriptor(groupType?.toIntOrNull() ?: -1, deviceStatus, showReplay, showSmall)
    }
}
