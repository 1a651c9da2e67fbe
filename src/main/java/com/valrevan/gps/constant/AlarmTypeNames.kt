/*
 * Looks up an alarm type's label and icon. The label comes from the first entry of
 * GlobalValue.initLabelViewData with a matching id.
 */
package com.valrevan.gps.constant

import com.valrevan.gps.MyApplication
import com.valrevan.gps.persistence.GlobalValue

/**
 * Alarm message types by name (the alarm filter's labels) and icon.
 */
object AlarmTypeNames {
    /**
     * An unknown type gives "" rather than null; the label data is requested on every call.
     */
    @JvmStatic
    fun getName(alarmType: Int): String =
        GlobalValue.initLabelViewData(MyApplication.instance.resources).firstOrNull { it.id == alarmType }?.name ?: ""

    /**
     * Aliases of getName.
     */
    @JvmStatic
    fun nameOf(alarmType: Int): String = getName(alarmType)

    @JvmStatic
    fun getAlarmTypeName(alarmType: Int): String = getName(alarmType)

    @JvmStatic
    fun getIcon(alarmType: Int): Int = TypeResources.getIconResId(alarmType)

    @JvmStatic
    fun iconOf(alarmType: Int): Int = getIcon(alarmType)
}
