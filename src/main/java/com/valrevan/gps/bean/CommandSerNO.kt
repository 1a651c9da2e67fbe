package com.valrevan.gps.bean

/** The serial number under which the server sent a command; its reply is polled with it. */
data class CommandSerNO(
    var serNO: String = "",
    var controlType: Int = 0
)
