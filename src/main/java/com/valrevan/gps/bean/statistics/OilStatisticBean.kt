package com.valrevan.gps.bean.statistics

/** The fuel figures of a period: consumption, refuels and losses, and the fuel-level chart. */
data class OilStatisticBean(
    var oilConsumption: Double = 0.0,
    var totalRefuel: Double = 0.0,
    var refuelIntervals: List<RefuelData> = emptyList(),
    var stealIntervals: List<RefuelData>? = null,
    var oilStas: List<RefuelDayData> = emptyList()
)
