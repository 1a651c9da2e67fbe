package com.valrevan.gps.constant

import com.valrevan.gps.R

object BatteryColorMap {
    /** By battery level 1 (empty) to 4 (full). */
    fun colorMap(): Map<Int, Int> = mapOf(4 to R.color.color_green, 3 to R.color.color_green, 2 to R.color.orange, 1 to R.color.red)
}
