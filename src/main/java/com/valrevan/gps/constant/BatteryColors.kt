package com.valrevan.gps.constant

import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.util.AppHelper

object BatteryColors {
    /** By battery kind: 1 high, 2 middle, 3 low (CommonUtils.getPowerType). */
    fun getPowerColorMap(): Map<Int, Int> = mapOf(1 to R.color.color_green, 2 to R.color.orange, 3 to R.color.red)

    fun getBatteryLevel(device: Device?): Int = AppHelper.getBatteryLevel(device)
}
