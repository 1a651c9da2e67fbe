package com.valrevan.gps.bean

/** One push (notification) switch: its alarm type, name and state. */
data class PushInfo(
    var type: Int = 0,
    var name: String? = null,
    var isOpen: Boolean = false
)
