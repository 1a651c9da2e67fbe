/*
 * Drives two alarm switches, types 21 and -4, from BATALM and LIGALM commands. refreshData first
 * lets the base class refresh, then queries the last command for both types. Each reply reaches
 * onCommandResult tagged with its alarmType and sets that switch. Tapping an item flips its state,
 * builds the matching ON,0 or OFF command and shows it for confirmation.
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

open class BatteryLightAlarmFragment:BaseAlarmFragment<FragmentAlarmListBinding>() {
    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    // Alarm type -> command that switches that alarm on (onState == 1) or off
    private fun almCommands(onState:Int? = 0):Map<Int, String> {
        return mapOf(
            21 to "BATALM,%s#".format(if (onState == 1) "ON,0" else "OFF"),
            -4 to "LIGALM,%s#".format(if (onState == 1) "ON,0" else "OFF")
        )
    }

    // Queries the last command of one alarm type, or of every type when alarmType is null
    fun queryLastCommand(alarmType: Int? = null) {
        if (alarmType != null) {
            almCommands()[alarmType]?.let {
                // Search keys are the command prefixes "BATALM" and "LIGALM", each sent as a
                // one-element JSON array, so the default off variant is used only to get the
                // prefix.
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
        // The flipped state becomes the int that picks the command variant, where only 1 selects
        // ON,0, and the same int fills the "on" parameter.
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
