package com.valrevan.gps.constant

import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.CommonUtils

object BatteryColors {
    /** By battery kind: 1 high, 2 middle, 3 low (CommonUtils.getPowerType). */
    fun getPowerColorMap(): Map<Int, Int> = mapOf(1 to R.color.color_green, 2 to R.color.orange, 3 to R.color.red)

    fun getBatteryLevel(device: Device?): Int = AppHelper.getBatteryLevel(device)

    /** The battery as "NN%", or "" when the device reports none. */
    fun getBatteryText(device: Device?): String = getBatteryLevel(device).let { if (it < 0) "" else "$it%" }

    /** The colour of that text, by battery kind. */
    fun getBatteryColor(device: Device?): Int =
        ColorUtils.getColor(getPowerColorMap().getValue(CommonUtils.getPowerType(getBatteryLevel(device).toString())))
}
