package com.valrevan.gps.bean

/** The fuel/power cut command offered for a device: its title, message, icon and command text. */
data class OilCommand(
    val title: String,
    val message: String,
    val icon: Int,
    val orderValue: String
)
