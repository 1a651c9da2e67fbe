package com.valrevan.gps.bean.statistics

/** The fuel level at one point of the oil chart. */
data class RefuelDayData(
    var pointDt: String? = null,
    var oil: Float = 0f
)
