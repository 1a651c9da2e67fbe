package com.valrevan.gps.bean.statistics

/** One refuel (or fuel loss) interval: how much, when and where it started. */
data class RefuelData(
    var volume: Double = 0.0,
    var refuleTime: String? = null,
    var startTime: String? = null,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var latc: Double = 0.0,
    var lonc: Double = 0.0
)
