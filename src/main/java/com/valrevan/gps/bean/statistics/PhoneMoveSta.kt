package com.valrevan.gps.bean.statistics

/** A phone's movement over a period: total metres and the metres of each day. */
data class PhoneMoveSta(
    var totalMileage: Double = 0.0,
    var list: List<Data>? = null
) {
    data class Data(
        var startTime: String = "",
        var mileage: Double = 0.0
    )
}
