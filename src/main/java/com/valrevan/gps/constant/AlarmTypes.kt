package com.valrevan.gps.constant

/**
 * The alarm types a message list can show, and each one's name and icon.
 */
object AlarmTypes {
    /** The alarm filters: each name with the message types it covers. */
    @JvmStatic
    fun getAlarmList() = AlarmCommands.getAlarmBeans()

    @JvmStatic
    fun getAlarmName(alarmType: Int): String = AlarmTypeNames.getName(alarmType)

    @JvmStatic
    fun title(alarmType: Int): String = AlarmTypeNames.getName(alarmType)

    @JvmStatic
    fun getAlarmIcon(alarmType: Int): Int = AlarmTypeNames.getIcon(alarmType)

    @JvmStatic
    fun icon(alarmType: Int): Int = AlarmTypeNames.getIcon(alarmType)
}
