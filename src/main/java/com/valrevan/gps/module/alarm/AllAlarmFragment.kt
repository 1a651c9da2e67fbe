/*
 * Shows a list of alarm switches and keeps each in step with the device through command strings.
 * On refresh it asks the view model for the last command of each of the seven alarm types in
 * almCommands. Replies come back through onCommandResult, which sets the matching switch from the
 * "on" value. A tap builds the opposite-state command for the item's type and shows it in a
 * confirmation dialog, and the switch changes only after that dialog reports result code 4.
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

open class AllAlarmFragment:BaseAlarmFragment<FragmentAlarmListBinding>() {
    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    // Alarm type -> command that switches that alarm on (onState == 1) or off
    fun almCommands(onState:Int? = 0):Map<Int, String> {
        // A null or non-1 onState gives the off variant; for example, onState 0 makes type -6
        // "EACCELE,0,0#" instead of "EACCELE,5,0#".
        return mapOf(
            21 to "BATALM,%s#".format(if (onState == 1) "ON,0" else "OFF"),
            -4 to "LIGALM,%s#".format(if (onState == 1) "ON,0" else "OFF"),
            15 to "SOSALM,%s#".format(if (onState == 1) "ON,0" else "OFF"),
            -6 to "EACCELE,%s,0#".format(if (onState == 1) "5" else "0"),
            -7 to "EDECELE,%s,0#".format(if (onState == 1) "5" else "0"),
            -8 to "EANGLE,%s,0#".format(if (onState == 1) "6" else "0"),
            -9 to "ECOLLI,%s,0#".format(if (onState == 1) "18" else "0")
        )
    }

    // Queries the last command of one alarm type, or of every type when alarmType is null
    fun queryLastCommand(alarmType: Int? = null) {
        if (alarmType != null) {
            almCommands()[alarmType]?.let {
                // Only the text before the first comma is sent, so the variant built by the
                // default onState does not matter: "BATALM,OFF#" becomes the key list ["BATALM"].
                // A type missing from the map sends nothing.
                alarmViewModel.searchCommand(JSON.toJSONString(mutableListOf(it.split(",")[0])), alarmType)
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
                    updateAlarmSwitch(item.type, newValue == 1)
                }
            }
        }
    }
}
