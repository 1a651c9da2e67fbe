package com.valrevan.gps.bean.statistics

/** One temperature reading: up to four sensors, tempCount of them in use. */
data class CarTemperature(
    var pointDt: String? = null,
    var tempCount: Int = 0,
    var temperature0: Double = 0.0,
    var temperature1: Double = 0.0,
    var temperature2: Double = 0.0,
    var temperature3: Double = 0.0
)
