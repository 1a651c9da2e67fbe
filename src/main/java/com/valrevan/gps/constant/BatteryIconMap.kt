package com.valrevan.gps.constant

object BatteryIconMap {
    /** By battery level 1 (empty) to 4 (full). */
    fun iconMap(): Map<Int, Int> = IconResources.batteryIcons
}
