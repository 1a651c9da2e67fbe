package com.valrevan.gps.bean

/** The two wheels of a number picker: the whole part and the first decimal. */
data class WheelValue(
    val first: Int = 0,
    val second: Int = 0
)
