/*
 * Manages two alarm switches whose commands are fixed strings rather than a type map: item type 13
 * uses the POWERALM commands and type 14 the SENALM ones. refreshData queries both keys.
 * onCommandResult tells the replies apart by comparing searchValue with the same key fields, so a
 * key must be identical for query and match. After a confirmation dialog the fragment queries the
 * key again instead of setting the switch itself, and the fresh reply updates it.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.booleanToInt
import com.valrevan.gps.util.isFlagOne
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.toJsonObject

/**
 * 传感器电源
 */
class SensorPowerAlarmFragment:BaseAlarmFragment<FragmentAlarmListBinding>() {
    val senOnCommand = "SENALM,ON,1#"
    val senOffCommand = "SENALM,OFF#"
    val powerAlarmOnCommand = "POWERALM,ON,0#"
    val powerAlarmOffCommand = "POWERALM,OFF#"
    val powerAlarmSearchKey = "POWERALM".toJsonArray()
    val senSearchKey = "SENALM".toJsonArray()

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }


    override fun refreshData() {
        super.refreshData()
        alarmViewModel.searchCommand(powerAlarmSearchKey)

        alarmViewModel.searchCommand(senSearchKey)
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            if (it.containsKey("on")) {
                val on = it["on"]
                on?.let {
                    // A result whose searchValue equals neither key is ignored, even if it carries
                    // "on".
                    when (commandResult.searchValue){
                        powerAlarmSearchKey ->{
                            updateAlarmSwitch(13, it.isFlagOne())
                        }
                        senSearchKey ->{
                            updateAlarmSwitch(14, it.isFlagOne())
                        }
                    }

                }
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        val newOn = item.isOpen.not()

        when (item.type){
            13 -> {
                val strCommand = if (newOn) powerAlarmOnCommand else powerAlarmOffCommand
                // The dialog callback queries again without checking any outcome, so the switch
                // moves only when the reply arrives.
                showCommandDialog(strCommand, newOn.booleanToInt().toString().toJsonObject("on")) {
                    alarmViewModel.searchCommand(powerAlarmSearchKey)
                }
            }
            14 -> {
                val strCommand = if (newOn) senOnCommand else senOffCommand
                showCommandDialog(strCommand, newOn.booleanToInt().toString().toJsonObject("on")) {
                    alarmViewModel.searchCommand(senSearchKey)
                }
            }
        }
    }
}
