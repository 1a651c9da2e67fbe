package com.valrevan.gps.constant

import com.valrevan.gps.MyApplication
import com.valrevan.gps.persistence.GlobalValue

/**
 * The alarm types a message list can show, and each one's name and icon.
 */
object AlarmTypes {
    @JvmStatic
    fun getAlarmList() = GlobalValue.initLabelViewData(MyApplication.instance.resources)

    @JvmStatic
    fun getAlarmName(alarmType: Int): String = AlarmTypeNames.getName(alarmType)

    @JvmStatic
    fun title(alarmType: Int): String = AlarmTypeNames.getName(alarmType)

    @JvmStatic
    fun getAlarmIcon(alarmType: Int): Int = AlarmTypeNames.getIcon(alarmType)

    @JvmStatic
    fun icon(alarmType: Int): Int = AlarmTypeNames.getIcon(alarmType)
}
