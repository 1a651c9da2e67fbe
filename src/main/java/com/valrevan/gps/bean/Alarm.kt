package com.valrevan.gps.bean

/**
 * One alarm message of a device. isNew marks an unread alarm; with userType 5 no device name is
 * shown. address is filled in once the position has been resolved.
 */
data class Alarm(
    var alarmType: Int = 0,
    var alarmTime: String? = null,
    var machineName: String? = null,
    var userType: Int = 0,
    var isNew: Boolean = false,
    var speed: String? = null,
    var remark: String? = null,
    var address: String? = null,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var latC: Double = 0.0,
    var lonC: Double = 0.0
) {
    /** Ticked in the message list's edit mode. */
    var isChoose: Boolean = false
}
