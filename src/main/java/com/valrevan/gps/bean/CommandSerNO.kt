package com.valrevan.gps.bean

/**
 * The serial number under which the server sent a command; its reply is polled with it. online says whether the
 * device was online to take it (the power-saving WiFi commands answer it).
 */
data class CommandSerNO(
    var serNO: String = "",
    var controlType: Int = 0,
    var online: Boolean = false
)
