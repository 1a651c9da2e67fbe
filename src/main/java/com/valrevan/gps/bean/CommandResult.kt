package com.valrevan.gps.bean

/**
 * The last reply of a device to a command. paramKv holds the reply's parameters by key, for
 * example "on" or "level"; searchValue and alarmType are set by the caller that queried it.
 */
data class CommandResult(
    var searchValue: String? = null,
    var orderValue: String? = null,
    var paramKv: Map<String, String>? = null,
    var alarmType: Int = 0
)
