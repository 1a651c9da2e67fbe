/*
 * Maps push alarm type codes to display strings from resources. Each of the eleven codes in
 * alarmTypes has its own title and description. Any other code takes the caller's fallback as its
 * title and null as its description, which AlarmSettingAdapter uses to hide the description line.
 */
package com.valrevan.gps.module.msg

import com.blankj.utilcode.util.StringUtils

object AlarmTypes {

    /** 11个告警/通知类型 type 值列表 */
    val alarmTypes = listOf(99, 4, 119, 120, 5, 25, 1, 31, 32, 3, 55)

    /** 是否为已知的告警类型 */
    fun isKnownType(type: Int): Boolean = type in alarmTypes

    /** 获取告警类型标题，未知类型使用 fallback */
    fun getTitle(type: Int, fallback: String?): String {
        // For example, getTitle(7, "Speed") returns "Speed", and getTitle(7, null) returns an
        // empty string.
        return when (type) {
            99 -> StringUtils.getString(2131888868)
            4 -> StringUtils.getString(2131888867)
            119 -> StringUtils.getString(2131888094)
            120 -> StringUtils.getString(2131888095)
            5 -> StringUtils.getString(2131888270)
            25 -> StringUtils.getString(2131888235)
            1 -> StringUtils.getString(2131889286)
            31 -> StringUtils.getString(2131888082)
            32 -> StringUtils.getString(2131888081)
            3 -> StringUtils.getString(2131887925)
            55 -> StringUtils.getString(2131887929)
            else -> fallback ?: ""
        }
    }

    /** 是否显示说明图标 */
    fun isInfoType(type: Int): Boolean = type == 25

    /** 通知类型描述，未知类型返回 null */
    fun getDescription(type: Int): String? {
        // These branches cover the same eleven codes as alarmTypes, in a different order. A code
        // added to alarmTypes without a branch here gets null.
        return when (type) {
            31 -> StringUtils.getString(2131888084)
            32 -> StringUtils.getString(2131888083)
            5 -> StringUtils.getString(2131888090)
            4 -> StringUtils.getString(2131888091)
            99 -> StringUtils.getString(2131888092)
            120 -> StringUtils.getString(2131888086)
            119 -> StringUtils.getString(2131888085)
            25 -> StringUtils.getString(2131888089)
            1 -> StringUtils.getString(2131888093)
            3 -> StringUtils.getString(2131888087)
            55 -> StringUtils.getString(2131888088)
            else -> null
        }
    }
}
