/*
 * Controls one alarm switch, type 14, with SENALM commands. Refresh and each dialog callback send
 * the fixed query ["SENALM,"]. Only replies whose searchValue equals that exact string update the
 * switch from their "on" value. Turning the alarm on goes through a platform dialog that also gets
 * the item name; turning it off goes through a command dialog.
 */
package com.valrevan.gps.module.alarm

import com.valrevan.gps.util.booleanToInt
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.isFlagOne
import com.valrevan.gps.util.toInt
import com.valrevan.gps.util.toJsonObject

open class ShockAlarmFragment : BaseAlarmFragment<FragmentAlarmListBinding>() {

    /**
     * This is also the exact searchValue that onCommandResult accepts, so the query and the filter
     * must stay equal.
     */
    private val orderValueShock = JSON.toJSONString(mutableListOf("SENALM,"))

    override fun getRecyclerView(): RecyclerView? =
        viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        alarmViewModel.sendCommand(orderValueShock)
    }

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv
        if (paramKv != null && paramKv.containsKey("on")) {
            val on = paramKv["on"]
            if (on != null && commandResult.searchValue == orderValueShock) {
                updateAlarmSwitch(14, on.isFlagOne())
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        when (item.type) {
            // The branch follows the current state: a closed alarm asks for on, an open one asks
            // for off. Both commands end with "#".
            14 -> if (!item.isOpen) {
                val message = String.format("SENALM,%s#", true.booleanToInt())
                showPlatformDialog(item.name, message, true.booleanToInt().toString().toJsonObject("on")) {
                    // The switch is not set here; it changes when the reply to this query arrives.
                    alarmViewModel.sendCommand(orderValueShock)
                }
            } else {
                val message = String.format("SENALM,%s#", false.booleanToInt())
                showCommandDialog(message, false.booleanToInt().toString().toJsonObject("on")) {
                    alarmViewModel.sendCommand(orderValueShock)
                }
            }
        }
    }

}
