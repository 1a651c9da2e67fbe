package com.valrevan.gps.alarm

import com.valrevan.gps.AppFixture

/** What the alarm and message tests share: alarms a tracker raises through the stand-in's device-side entry. */
class AlarmFixture : AppFixture() {
    fun raiseAlarm(alarmType: Int, imei: String = "860000000000001", remark: String? = null) {
        val json = """{"imei":"$imei","alarmType":$alarmType${remark?.let { ",\"remark\":\"$it\"" } ?: ""}}"""
        check(deviceSide("POST", "alarm", json).contains("\"ret\":1"))
    }
}
