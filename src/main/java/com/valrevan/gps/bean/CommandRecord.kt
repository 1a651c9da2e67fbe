package com.valrevan.gps.bean

/** One command sent to a device, as the command history lists it. */
data class CommandRecord(
    var orderType: Int = 0,
    var sendType: Int = 0,
    var state: Int = 0
)
