package com.valrevan.gps.bean

/**
 * One row of a command list. funcType picks the action; value is the row's setting and history
 * the last reply shown under it.
 */
data class Command(
    val title: String = "",
    var value: String? = "",
    val funcType: Int = 0,
    var history: String = "",
    var isOpen: Boolean = false
)
