package com.valrevan.gps.constant

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device

/**
 * Texts for location modes, stay durations, work modes and device states.
 */
object TextManger {
    /** Location mode names and their point types, in the order they are offered. */
    fun getLocationModeDes(): Map<String, Int> = linkedMapOf(
        StringUtils.getString(R.string.satellite) to 1,
        StringUtils.getString(R.string.gps) to 3,
        StringUtils.getString(R.string.wifi) to 4,
    )

    val durationOptions: Map<String, Int>
        get() = StatusText.getDurationOptions()

    /** Work mode names by the mode codes IconManger.workModeIcon draws. */
    val workModeText: Map<Int, String>
        get() = mapOf(
            0 to StringUtils.getString(R.string.close_mode),
            1 to StringUtils.getString(R.string.power_mode),
            2 to StringUtils.getString(R.string.normal_mode),
            3 to StringUtils.getString(R.string.capability_mode),
        )

    fun getDeviceStateName(device: Device, withExtra: Boolean): String = StatusText.describeDevice(device, withExtra)

    fun getDeviceStateColor(device: Device): Int =
        ColorUtils.getColor(StatusText.getStatusKey(device)?.let { StatusText.statusColorIds[it] } ?: R.color.textColor)
}
