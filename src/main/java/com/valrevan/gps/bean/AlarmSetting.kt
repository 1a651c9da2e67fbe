package com.valrevan.gps.bean

/**
 * One alarm switch. isCommand marks alarms that are set on the device by a command rather than on
 * the server; des is the tip text shown behind the row's info icon.
 */
data class AlarmSetting(
    val type: Int = 0,
    var isOpen: Boolean = false,
    var value: String? = "",
    val name: String = "",
    val des: String? = null,
    var isCommand: Boolean = false,
    val recommend: Boolean = false,
    val note: String = "",
    var smsEnable: Boolean = false,
    var smsSwitch: Boolean = false
)
