/*
 * Pairs an integer icon type with a name that can be reassigned later.
 */
package com.valrevan.gps.bean

data class DeviceIcon(
    val iconType: Int,
    var name: String
)
