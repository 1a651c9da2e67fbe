/*
 * Shows the battery, shock and removal alarm switches (types 21, 14 and 17) and keeps them in step
 * with the device. Each query is a fastjson array holding one command prefix, built once when the
 * fragment is created. refreshData sends all three queries, and onCommandResult compares the
 * reply's searchValue with these same strings to set the switches. A click opens a confirm dialog
 * for the opposite state, and the dialog's callback sends that alarm's query again.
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
import com.valrevan.gps.util.toJsonObject

class BatShockRemAlarmList : BaseAlarmFragment<FragmentAlarmListBinding>() {

    //电池
    private val orderValueBat = JSON.toJSONString(mutableListOf(BATALM))

    //震动
    private val orderValueShock = JSON.toJSONString(mutableListOf(SENALM))

    //拆卸
    private val orderValueDisassemble = JSON.toJSONString(mutableListOf(REMALM))

    /**
     * Ignores on and re-sends the battery query, so the switch is set from the device's reply.
     */
    private fun sendBatOrder(on: Int) {
        alarmViewModel.sendCommand(orderValueBat)
    }

    private fun sendShockOrder(on: Int) {
        alarmViewModel.sendCommand(orderValueShock)
    }

    private fun sendDisassembleOrder(on: Int) {
        alarmViewModel.sendCommand(orderValueDisassemble)
    }

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        alarmViewModel.sendCommand(orderValueBat)
        alarmViewModel.sendCommand(orderValueShock)
        alarmViewModel.sendCommand(orderValueDisassemble)
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // A reply whose paramKv lacks "on" changes nothing, and a searchValue that matches none of
        // the three queries is dropped.
        commandResult.paramKv?.takeIf { it.containsKey("on") }?.get("on")?.let {
            when (commandResult.searchValue) {
                orderValueBat -> updateAlarmSwitch(21, isFlagOne(it))
                orderValueShock -> updateAlarmSwitch(14, isFlagOne(it))
                orderValueDisassemble -> updateAlarmSwitch(17, isFlagOne(it))
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        when (item.type) {
            21 -> {
                // The slot gets booleanToInt of the target state, a number rather than a word,
                // giving BATALM,<n>#. show carries the same number under "on".
                val sendCmd = String.format(BATALM_FORMAT, booleanToInt(!item.isOpen))
                val show = toJsonObject(booleanToInt(!item.isOpen).toString(), "on")
                showCommandDialog(
                    sendCmd,
                    show
                ) {
                    sendBatOrder(it)
                }
            }

            14 -> {
                val sendCmd = String.format(SENALM_FORMAT, booleanToInt(!item.isOpen))
                val show = toJsonObject(booleanToInt(!item.isOpen).toString(), "on")
                showCommandDialog(
                    sendCmd,
                    show
                ) {
                    sendShockOrder(it)
                }
            }

            17 -> {
                val sendCmd = String.format(REMALM_FORMAT, booleanToInt(!item.isOpen))
                val show = toJsonObject(booleanToInt(!item.isOpen).toString(), "on")
                showCommandDialog(
                    sendCmd,
                    show
                ) {
                    sendDisassembleOrder(it)
                }
            }
        }
    }

    /**
     * The prefix constants feed the query arrays and the _FORMAT constants feed the set commands.
     * Both share the command text before the comma.
     */
    companion object {
        private const val REMALM = "REMALM,"
        private const val REMALM_FORMAT = "REMALM,%s#"
        private const val BATALM = "BATALM,"
        private const val BATALM_FORMAT = "BATALM,%s#"
        private const val SENALM_FORMAT = "SENALM,%s#"
        private const val SENALM = "SENALM,"
    }
}
