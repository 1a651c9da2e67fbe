package com.valrevan.gps.bean.statistics

/** The totals of a mileage report, as text: fuel used, stops, speeding events and distance. */
data class MileageStatisticsTotalData(
    var fuelConsumptionSum: String = "",
    var stops: String = "",
    var overSpeeds: String = "",
    var totalMileage: String = ""
)
