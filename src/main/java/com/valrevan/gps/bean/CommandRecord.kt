package com.valrevan.gps.bean

/**
 * One command sent to a device, as the command history lists it: the command (paramName), the
 * device's reply (paramValue), and when it was sent and answered (milliseconds).
 */
data class CommandRecord(
    var orderType: Int = 0,
    var sendType: Int = 0,
    var state: Int = 0,
    var paramName: String? = null,
    var paramValue: String? = null,
    var createTime: Long = 0,
    var responseTime: Long? = null
)
