package com.valrevan.gps.bean.statistics

/** How many alarms a period had, and of how many types. */
data class AlarmBean(
    var totalCount: Int = 0,
    var alarmTypeCount: Int = 0
)
