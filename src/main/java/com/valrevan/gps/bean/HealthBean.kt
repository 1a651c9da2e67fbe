package com.valrevan.gps.bean

/** A pet's health settings; activeTarget is the daily activity goal. */
data class HealthBean(
    var activeTarget: Int? = null
)
