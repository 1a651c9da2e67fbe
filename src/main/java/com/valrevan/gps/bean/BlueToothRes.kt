package com.valrevan.gps.bean

/** A Bluetooth device as the server registered it; id is its new device id. */
data class BlueToothRes(
    var id: String? = null
)
