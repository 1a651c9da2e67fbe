package com.valrevan.gps.bean.statistics

/** An alarm type that the alarm statistics can be filtered by: its code and its label. */
data class AlarmTypeBean(
    var id: Int = 0,
    var name: String = ""
)
