/*
 * Keeps two alarm switches matched to the device: type 14 for SHAVE and type 17 for TAPE. Each
 * command is a format string, and its query form comes from trimAtPercent and toJsonArray. That
 * query form is sent on refresh and after each toggle dialog. Replies are routed by comparing
 * their searchValue with the same query forms. Toggle commands fill the placeholder with the
 * reverse of the current state.
 */
package com.valrevan.gps.module.alarm

import com.valrevan.gps.util.booleanToInt
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.isFlagOne
import com.valrevan.gps.util.toInt
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.toJsonObject
import com.valrevan.gps.util.trimAtPercent

/**
 * 剃须报警和胶带报警
 */
open class ShaveTapeAlarmFragment : BaseAlarmFragment<FragmentAlarmListBinding>() {

    /**
     * Each string is used twice: formatted with a state for the toggle command, and reduced to the
     * query form that a reply's searchValue must equal.
     */
    private val shaveCommand = "SHAVE,%s"
    private val tapeCommand = "TAPE,%s"

    override fun getRecyclerView(): RecyclerView? =
        viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        alarmViewModel.sendCommand(shaveCommand.trimAtPercent().toJsonArray())
        alarmViewModel.sendCommand(tapeCommand.trimAtPercent().toJsonArray())
    }

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv
        if (paramKv != null && paramKv.containsKey("on")) {
            val on = paramKv["on"]
            if (on != null) {
                // A reply whose searchValue matches neither query form is dropped, even if it
                // carries "on".
                when (commandResult.searchValue) {
                    shaveCommand.trimAtPercent().toJsonArray() -> {
                        updateAlarmSwitch(14, on.isFlagOne())
                    }
                    tapeCommand.trimAtPercent().toJsonArray() -> {
                        updateAlarmSwitch(17, on.isFlagOne())
                    }
                }
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        when (item.type) {
            14 -> {
                // When the switch is open, the placeholder gets the booleanToInt of false, and
                // that same value is sent as the "on" key.
                val message = String.format(shaveCommand, (!item.isOpen).booleanToInt())
                showCommandDialog(message, (!item.isOpen).booleanToInt().toString().toJsonObject("on")) {
                    // The callback queries again instead of setting the switch, so the reply to
                    // this query is what moves it.
                    alarmViewModel.sendCommand(shaveCommand.trimAtPercent().toJsonArray())
                }
            }
            17 -> {
                val message = String.format(tapeCommand, (!item.isOpen).booleanToInt())
                showCommandDialog(message, (!item.isOpen).booleanToInt().toString().toJsonObject("on")) {
                    alarmViewModel.sendCommand(tapeCommand.trimAtPercent().toJsonArray())
                }
            }
        }
    }
}
