/*
 * Handles a single battery alarm switch, type 21, with the same query-then-toggle cycle as the
 * other alarm lists. refreshData asks the view model for the last BATALM command. onCommandResult
 * sets the switch from the "on" value of any result that carries one. A tap shows the command for
 * the opposite state in a dialog, and here the state is sent as a 1 or 0 parameter instead of ON
 * or OFF.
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

open class BatteryAlarmFragment:BaseAlarmFragment<FragmentAlarmListBinding>() {
    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    // Alarm type -> command that switches that alarm on (onState == 1) or off
    private fun almCommands(onState:Int? = 0):Map<Int, String> {
        // For example, onState 1 gives "BATALM,1", and onState 0 or null gives "BATALM,0".
        return mapOf(
            21 to "BATALM,%s".format(if (onState == 1) "1" else "0")
        )
    }

    // Queries the last command of one alarm type, or of every type when alarmType is null
    fun queryLastCommand(alarmType: Int? = null) {
        if (alarmType != null) {
            almCommands()[alarmType]?.let {
                alarmViewModel.searchCommand(
                    JSON.toJSONString(mutableListOf(it.split(",")[0])), alarmType
                )
            }
        } else {
            almCommands().forEach { (key, value) ->
                alarmViewModel.searchCommand(JSON.toJSONString(mutableListOf(value.split(",")[0])), key)
            }
        }
    }

    override fun refreshData() {
        super.refreshData()
        queryLastCommand()
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // Results with no paramKv, no "on" key or a null "on" value leave the switch unchanged.
        commandResult.paramKv?.let {
            if (it.containsKey("on")) {
                val on = it["on"]
                on?.let {
                    updateAlarmSwitch(commandResult.alarmType, it.isFlagOne())
                }
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        val newOn = item.isOpen.not()
        val newValue = newOn.booleanToInt()

        val buildAlarmCommands = almCommands(newValue)
        val strCommand = buildAlarmCommands.get(item.type)
        strCommand?.let { commandStr ->
            showCommandDialog(commandStr, JSON.toJSONString(mapOf("on" to newValue))) { resultCode ->
                if (resultCode == 4) {
                    // Any other result code leaves the switch as it was, and the dialog's "on"
                    // JSON carries the same int that chose the command.
                    updateAlarmSwitch(item.type, newValue == 1)
                }
            }
        }
    }
}
