package com.valrevan.gps.bean.statistics

/** A device's place in the alarm ranking: how many alarms it had. */
data class AlarmCountRank(
    var machineName: String? = null,
    var alarmCount: Int = 0
)
