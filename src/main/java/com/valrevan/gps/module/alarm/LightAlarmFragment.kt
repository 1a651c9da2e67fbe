/*
 * Shows one alarm switch, type 17, driven by LIGALM commands. Each refresh and each finished
 * toggle dialog sends the fixed query ["LIGALM,"]. Any reply with a non-null "on" value sets
 * switch 17, whichever query it answers.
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

open class LightAlarmFragment : BaseAlarmFragment<FragmentAlarmListBinding>() {

    /**
     * Built once per instance: a JSON array holding the single string "LIGALM,".
     */
    private val orderValueLight = JSON.toJSONString(mutableListOf("LIGALM,"))

    override fun getRecyclerView(): RecyclerView? =
        viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        alarmViewModel.sendCommand(orderValueLight)
    }

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv
        if (paramKv != null && paramKv.containsKey("on")) {
            val on = paramKv["on"]
            if (on != null) {
                updateAlarmSwitch(17, on.isFlagOne())
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        when (item.type) {
            17 -> {
                // The command asks for the reverse of the current state and ends with "#". The
                // same value is passed as the "on" key.
                val message = String.format("LIGALM,%s#", (!item.isOpen).booleanToInt())
                showCommandDialog(message, (!item.isOpen).booleanToInt().toString().toJsonObject("on")) {
                    // The callback ignores its result and queries again, so the switch follows the
                    // device's reply rather than the click.
                    alarmViewModel.sendCommand(orderValueLight)
                }
            }
        }
    }

}
