package com.valrevan.gps.bean

/** The query for a device's trips between two UTC times. */
data class TripParamBean @JvmOverloads constructor(
    var deviceId: String = "",
    var startTime: String? = null,
    var endTime: String? = null,
    var sceneType: Int = 0
)
