/*
 * Shows one alarm switch, keyed by type 14, and keeps it in step with the device through ZDBJ
 * commands. Refreshing queries each entry of the command map by its command name. A reply carrying
 * a non-null on value moves the switch for that reply's alarmType. Tapping an item opens a command
 * dialog with the opposite state, and the switch moves locally only when the dialog reports state
 * 4.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.booleanToInt
import com.valrevan.gps.util.isFlagOne

open class AlarmSwitchListFragment : BaseAlarmFragment<FragmentAlarmListBinding>() {

    /**
     * Builds a new map on each call. onState 1 gives ZDBJ,1#, and any other value, including null
     * and the default 0, gives ZDBJ,0#.
     */
    private fun buildAlarmCommands(onState: Int? = 0): Map<Int, String> = mapOf(
        14 to if (onState == 1) {
            String.format("ZDBJ,%s#", "1")
        } else {
            String.format("ZDBJ,%s#", "0")
        }
    )

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        queryAlarmStatus()
    }

    /**
     * Only the part before the first comma is sent, so for type 14 the search value is the JSON
     * array ["ZDBJ"]. A type missing from the map sends nothing, and null queries every type.
     */
    fun queryAlarmStatus(alarmType: Int? = null) {
        if (alarmType != null) {
            buildAlarmCommands()[alarmType]?.let { command ->
                val searchValue = JSON.toJSONString(mutableListOf(command.split(",")[0]))
                alarmViewModel.sendAlarmCommand(searchValue, alarmType)
            }
        } else {
            buildAlarmCommands().forEach { (type, command) ->
                val searchValue = JSON.toJSONString(mutableListOf(command.split(",")[0]))
                alarmViewModel.sendAlarmCommand(searchValue, type)
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv
        if (paramKv != null && paramKv.containsKey("on")) {
            paramKv["on"]?.let {
                updateAlarmSwitch(commandResult.alarmType, it.isFlagOne())
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        // Despite its name, this holds the target on/off value, the inverse of the current state.
        // A type other than 14 finds no command, so no dialog opens.
        val alarmType = (!item.isOpen).booleanToInt()
        buildAlarmCommands(alarmType)[item.type]
            ?.let { command ->
                showCommandDialog(command, JSON.toJSONString(mapOf("on" to alarmType)), listener = { state ->
                    onSwitchResult(item, alarmType, state)
                })
            }
    }

    private fun onSwitchResult(item: AlarmSetting, selectedAlarmType: Int, state: Int) {
        // Only state 4 moves the switch, to on when the requested value was 1. Any other state
        // leaves it unchanged.
        when (state) {
            4 -> {
                updateAlarmSwitch(item.type, selectedAlarmType == 1)
            }
        }
    }

}
