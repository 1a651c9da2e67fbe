package com.valrevan.gps.bean

/**
 * The state of a sent command, polled by its serial number. resCode 1 is still pending, 10 done,
 * 2, 3, 4 and 11 failed; paramValue is the device's reply.
 */
data class InstructionResult(
    var serNO: String? = null,
    var controlType: Int = 0,
    var resCode: Int = 0,
    var paramValue: String? = null
)
