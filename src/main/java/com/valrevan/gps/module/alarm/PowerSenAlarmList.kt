/*
 * Shows the power-cut and shock alarm switches (types 13 and 14) and keeps them in step with the
 * device. Set commands are fixed strings rather than formats, and the queries are the bare command
 * names passed through toJsonArray. refreshData sends both queries, and onCommandResult matches
 * the reply's searchValue against them. A click opens a confirm dialog for the opposite state, and
 * the dialog's callback re-sends the query for that alarm.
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
 * 断电报警、震动报警
 */
class PowerSenAlarmList : BaseAlarmFragment<FragmentAlarmListBinding>() {

    private val senOnOrder = SENALM_ON
    private val senOffOrder = SENALM_OFF
    private val powerOnOrder = POWERALM_ON
    private val powerOffOrder = POWERALM_OFF
    /**
     * These two strings are both the query payloads and the keys that onCommandResult compares
     * searchValue with.
     */
    private val powerAlarmName = toJsonArray(POWERALM)
    private val senAlarmName = toJsonArray(SENALM)

    /**
     * The on value is ignored and only the query is sent, so the switch follows the reply.
     */
    private fun sendSenAlarmQuery(on: Int) {
        alarmViewModel.sendCommand(senAlarmName)
    }

    private fun sendPowerAlarmQuery(on: Int) {
        alarmViewModel.sendCommand(powerAlarmName)
    }

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        alarmViewModel.sendCommand(powerAlarmName)
        alarmViewModel.sendCommand(senAlarmName)
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // Replies without "on" in paramKv, or with a searchValue other than the two queries,
        // change nothing.
        commandResult.paramKv?.takeIf { it.containsKey("on") }?.get("on")?.let {
            when (commandResult.searchValue) {
                powerAlarmName -> updateAlarmSwitch(13, isFlagOne(it))
                senAlarmName -> updateAlarmSwitch(14, isFlagOne(it))
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        // usePower is the target state for whichever alarm was tapped, not only the power alarm:
        // it is the opposite of the current isOpen.
        val usePower = !item.isOpen
        when (item.type) {
            13 -> {
                // Turning the alarm on sends POWERALM,ON,1# with its extra field; turning it off
                // sends POWERALM,OFF# without one.
                val sendCmd = if (usePower) powerOnOrder else powerOffOrder
                val show = toJsonObject(booleanToInt(!item.isOpen).toString(), "on")
                showCommandDialog(
                    sendCmd,
                    show
                ) {
                    sendPowerAlarmQuery(it)
                }
            }

            14 -> {
                // The shock on command carries 0 in its extra field, unlike the power command's 1.
                val sendCmd = if (usePower) senOnOrder else senOffOrder
                val show = toJsonObject(booleanToInt(!item.isOpen).toString(), "on")
                showCommandDialog(
                    sendCmd,
                    show
                ) {
                    sendSenAlarmQuery(it)
                }
            }
        }
    }

    companion object {
        const val SENALM = "SENALM"
        const val POWERALM = "POWERALM"
        const val SENALM_ON = "SENALM,ON,0#"
        const val SENALM_OFF = "SENALM,OFF#"
        const val POWERALM_ON = "POWERALM,ON,1#"
        const val POWERALM_OFF = "POWERALM,OFF#"
    }

}
