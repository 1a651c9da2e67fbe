/*
 * Adds two device alarm switches, battery (type -1) and shock (type -2), to the base alarm list.
 * refreshData asks the device for both switch states. Tapping a closed item opens a platform
 * dialog that turns the alarm on. Tapping an open item sends an off command and then asks for that
 * switch again. Each reply reaches onCommandResult, which matches it to its query string and sets
 * the switch.
 */
package com.valrevan.gps.module.alarm

import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.util.toJSONArrayString
import com.valrevan.gps.util.toJsonString
import com.valrevan.gps.util.toParamKv
import com.valrevan.gps.util.toSwitch
import com.valrevan.gps.util.toValue

/**
 *
 * @Description:     S16LA 设备报警开关设置页面
 */
open class S16LaAlarmFragment : AlarmListFragment() {

    /**
     * Each query string is built once and used both to send the query and to recognise its reply
     * in onCommandResult, so both uses must stay the same string.
     */
    val orderValueBat = toJSONArrayString(toParamKv(CommandParamName.ALARM_BAT))
    val orderValueShock = toJSONArrayString(toParamKv(CommandParamName.ALARM_SHOCK))


    override fun refreshData() {
        super.refreshData()
        alarmViewModel.queryCommand(orderValueBat)
        alarmViewModel.queryCommand(orderValueShock)
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        // isOpen sets the direction: a closed item sends toValue(true), an open one sends
        // toValue(false). Both write the value under key "on", the key that onCommandResult reads
        // back.
        if (!item.isOpen) {
            when (item.type) {
                -1 -> showPlatformDialog(
                    item.name,
                    String.format(CommandParamName.ALARM_BAT, toValue(true)),
                    toJsonString(toValue(true).toString(), "on"),
                    null
                )
                -2 -> showPlatformDialog(
                    item.name,
                    String.format(CommandParamName.ALARM_SHOCK, toValue(true)),
                    toJsonString(toValue(true).toString(), "on"),
                    null
                )
            }
        } else {
            when (item.type) {
                -1 -> {
                    showCommandDialog(
                        String.format(CommandParamName.ALARM_BAT, toValue(false)),
                        toJsonString(toValue(false).toString(), "on")
                    ) {
                        // Asking again after the off command lets the switch show the state the
                        // device reports, not the one that was assumed.
                        alarmViewModel.queryCommand(orderValueBat)
                    }
                }
                -2 -> {
                    showCommandDialog(
                        String.format(CommandParamName.ALARM_SHOCK, toValue(false)),
                        toJsonString(toValue(false).toString(), "on")
                    ) {
                        alarmViewModel.queryCommand(orderValueShock)
                    }
                }
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            // Replies with no "on" key, or with a null value there, leave both switches as they
            // are.
            if (it.containsKey("on")) {
                it["on"]?.let { value ->
                    when (commandResult.searchValue) {
                        // searchValue must equal the stored query string exactly. A reply to any
                        // other query falls into the empty else branch and is ignored.
                        orderValueBat -> {
                            updateAlarmSwitch(-1, toSwitch(value))
                        }
                        orderValueShock -> {
                            updateAlarmSwitch(-2, toSwitch(value))
                        }
                        else -> {}
                    }
                }
            }
        }
    }

}
