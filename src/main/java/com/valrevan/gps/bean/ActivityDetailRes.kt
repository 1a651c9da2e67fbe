package com.valrevan.gps.bean

/** The current activity: its type and the page of its ranking. */
data class ActivityDetailRes(
    var type: Int = 0,
    var rankClickUrl: String? = null
)
