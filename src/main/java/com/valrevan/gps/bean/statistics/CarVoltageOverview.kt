package com.valrevan.gps.bean.statistics

/** A device's row in the voltage report; acc and the position are null when unknown. */
data class CarVoltageOverview(
    var number: Int = 0,
    var machineName: String? = null,
    var acc: Boolean? = null,
    var vol: String? = null,
    var lat: Double? = null,
    var latC: Double? = null
)
