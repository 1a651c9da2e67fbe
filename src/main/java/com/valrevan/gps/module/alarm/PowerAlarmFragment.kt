/*
 * Manages three alarm switches, types 21, 14 and 13, each tied to a command prefix. Refresh
 * queries each prefix tagged with its type, and each reply sets the switch named by its alarmType
 * from its "on" value. A click first calls an input dialog and, inside its callback, a command
 * dialog. For type 21 the entered voltage is written into the command. The switch changes only
 * when the command dialog reports 4.
 */
package com.valrevan.gps.module.alarm

import com.valrevan.gps.util.booleanToInt
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.isFlagOne
import com.valrevan.gps.util.toInt
import com.valrevan.gps.util.toInt as toIntEx

class PowerAlarmFragment : BaseAlarmFragment<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView =
        viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        queryLastCommand()
    }

    /**
     * Type 21 in the on state keeps a bare "%s" for the click handler to fill; every other entry
     * is already formatted. With the default onState every value is the off form, and its text
     * before the comma is what gets queried.
     */
    private fun buildCommands(onState: Int? = 0): Map<Int, String> {
        return mapOf(
            // 开启时保留占位符，由输入的电压值填充
            21 to if (onState == 1) "EXBATALM,%s" else "EXBATALM,%s".format("0"),
            14 to if (onState == 1) "SENALM,%s".format("1") else "SENALM,%s".format("0"),
            13 to if (onState == 1) "POWERALM,%s".format("1") else "POWERALM,%s".format("0")
        )
    }

    /**
     * Sends ["EXBATALM"], ["SENALM"] and ["POWERALM"], each tagged with its map key. A given type
     * not in the map sends nothing.
     */
    private fun queryLastCommand(alarmType: Int? = null) {
        if (alarmType != null) {
            buildCommands()[alarmType]?.let {
                alarmViewModel.sendCommand(JSON.toJSONString(mutableListOf(it.split(",")[0])), alarmType)
            }
        } else {
            buildCommands().forEach {
                val hexParam = it.value.split(",")[0]
                alarmViewModel.sendCommand(JSON.toJSONString(mutableListOf(hexParam)), it.key)
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv
        if (paramKv != null && paramKv.containsKey("on")) {
            val on = paramKv["on"]
            if (on != null) {
                updateAlarmSwitch(commandResult.alarmType, on.isFlagOne())
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        val on = (!item.isOpen).booleanToInt()
        buildCommands(on)[item.type]?.let {
            // isOpen is true only when turning type 21 on. showInputDialog is still called for
            // every other type and state, but its value v is used only for type 21.
            val isBatterAlert = on == 1 && item.type == 21
            showInputDialog(
                isOpen = isBatterAlert,
                title = StringUtils.getString(R.string.battery_voltage_alarm_set),
                unit = StringUtils.getString(R.string.alarm_voltage_hint),
                maxLength = 2,
                tips = StringUtils.getString(R.string.voltage_value_tips)
            ) { v ->
                var command = it
                if (item.type == 21) {
                    // The two numbers are the entered integer times ten and that integer plus two,
                    // times ten. For example, an input of 12 with the alarm being turned on gives
                    // "EXBATALM,1,120,140".
                    command = StringUtils.format(it, "1,${v.toIntEx() * 10},${(v.toIntEx() + 2) * 10}")
                }
                showCommandDialog(
                    paramName = command,
                    paramKv = JSON.toJSONString(mapOf("on" to on))
                ) {
                    // Only a dialog result of 4 moves the switch; any other result leaves it as it
                    // was.
                    if (it == 4) {
                        updateAlarmSwitch(item.type, on == 1)
                    }
                }
            }
        }
    }
}
