/*
 * Pairs item type 13 with POWER commands and type 14 with VIBRATION commands in a query, match and
 * re-query cycle. refreshData asks for the last command under each search key. onCommandResult
 * routes a reply to switch 13 or 14 by comparing its searchValue with those key fields. Taps flip
 * the item's state, pick the fixed on or off command and show it in a dialog whose callback
 * queries the key again.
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

class VibrationPowerAlarmFragment:BaseAlarmFragment<FragmentAlarmListBinding>() {
    val vibrationOnCommand = "VIBRATION,3,2#"
    val vibrationOffCommand = "VIBRATION,0#"
    val powerOnCommand = "POWER1#"
    val powerOffCommand = "POWER0#"
    val powerSearchKey = "POWER".toJsonArray()
    /**
     * The vibration key keeps its trailing comma, and the same value both queries and matches
     * replies, so both uses change together if it is edited.
     */
    val vibrationSearchKey = "VIBRATION,".toJsonArray()

    override fun getRecyclerView(): RecyclerView {
        return viewBinding.viewRecycler
    }


    override fun refreshData() {
        super.refreshData()
        alarmViewModel.searchCommand(powerSearchKey)

        alarmViewModel.searchCommand(vibrationSearchKey)
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            if (it.containsKey("on")) {
                val on = it["on"]
                on?.let {
                    when (commandResult.searchValue){
                        powerSearchKey ->{
                            updateAlarmSwitch(13, it.isFlagOne())
                        }
                        vibrationSearchKey ->{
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
                val strCommand = if (newOn) powerOnCommand else powerOffCommand
                // No result code is checked here; the switch updates only through the reply to
                // this query.
                showCommandDialog(strCommand, newOn.booleanToInt().toString().toJsonObject("on")) {
                    alarmViewModel.searchCommand(powerSearchKey)
                }
            }
            14 -> {
                val strCommand = if (newOn) vibrationOnCommand else vibrationOffCommand
                showCommandDialog(strCommand, newOn.booleanToInt().toString().toJsonObject("on")) {
                    alarmViewModel.searchCommand(vibrationSearchKey)
                }
            }
        }
    }
}
