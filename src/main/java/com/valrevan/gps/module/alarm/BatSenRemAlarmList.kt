/*
 * Shows the battery, shock and removal alarm switches of a device and keeps them in step with it.
 * refreshData queries all three alarms. onCommandResult matches each reply's searchValue against
 * those same query strings and sets switch types 21, 14 and 17. A click on a switch opens a
 * confirm dialog with the command for the opposite state. The dialog's callback then sends that
 * alarm's query again, so the switch is set from the device's reply rather than from the click.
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
import com.valrevan.gps.util.toOnOff
import com.valrevan.gps.util.trimAtPercent

/**
 * 电池报警、震动报警、拆卸报警
 */
class BatSenRemAlarmList : BaseAlarmFragment<FragmentAlarmListBinding>() {

    /**
     * Each format has one %s slot that takes the on/off word when a set command is built. Each
     * format also goes through trimAtPercent and toJsonArray to make the query string for that
     * alarm.
     */
    private val batAlarmFormat = BATALM_FORMAT
    private val senAlarmFormat = SENALM_FORMAT
    private val remAlarmFormat = REMALM_FORMAT

    /**
     * Sends the battery query whatever on holds, so the switch follows the device's reply instead
     * of the dialog's value.
     */
    private fun sendBatAlarm(on: Int) {
        alarmViewModel.sendCommand(toJsonArray(trimAtPercent(batAlarmFormat)))
    }

    private fun sendSenAlarm(on: Int) {
        alarmViewModel.sendCommand(toJsonArray(trimAtPercent(senAlarmFormat)))
    }

    private fun sendRemAlarm(on: Int) {
        alarmViewModel.sendCommand(toJsonArray(trimAtPercent(remAlarmFormat)))
    }

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        alarmViewModel.sendCommand(toJsonArray(trimAtPercent(batAlarmFormat)))
        alarmViewModel.sendCommand(toJsonArray(trimAtPercent(senAlarmFormat)))
        alarmViewModel.sendCommand(toJsonArray(trimAtPercent(remAlarmFormat)))
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // Replies without an "on" key in paramKv are ignored. The query strings are rebuilt here,
        // so they must be built exactly as in refreshData for the when branches to match.
        commandResult.paramKv?.takeIf { it.containsKey("on") }?.get("on")?.let { it ->
            when (commandResult.searchValue) {
                toJsonArray(trimAtPercent(batAlarmFormat)) -> updateAlarmSwitch(
                    21,
                    isFlagOne(it)
                )

                toJsonArray(trimAtPercent(senAlarmFormat)) -> updateAlarmSwitch(
                    14,
                    isFlagOne(it)
                )

                toJsonArray(trimAtPercent(remAlarmFormat)) -> updateAlarmSwitch(
                    17,
                    isFlagOne(it)
                )
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        when (item.type) {
            21 -> {
                // The command asks for the opposite of the current isOpen, with toOnOff filling
                // the %s slot. show carries the same target state as a number under the key "on"
                // for the dialog.
                val sendCmd = String.format(batAlarmFormat, toOnOff(!item.isOpen))
                val show = toJsonObject(booleanToInt(!item.isOpen).toString(), "on")
                showCommandDialog(
                    sendCmd,
                    show
                ) {
                    sendBatAlarm(it)
                }
            }

            14 -> {
                // Same pattern as the battery branch, but for the SENALM command and switch type
                // 14.
                val sendCmd = String.format(senAlarmFormat, toOnOff(!item.isOpen))
                val show = toJsonObject(booleanToInt(!item.isOpen).toString(), "on")
                showCommandDialog(
                    sendCmd,
                    show
                ) {
                    sendSenAlarm(it)
                }
            }

            17 -> {
                // Same pattern again, for the REMALM command and switch type 17.
                val sendCmd = String.format(remAlarmFormat, toOnOff(!item.isOpen))
                val show = toJsonObject(booleanToInt(!item.isOpen).toString(), "on")
                showCommandDialog(
                    sendCmd,
                    show
                ) {
                    sendRemAlarm(it)
                }
            }
        }
    }

    companion object {
        private const val SENALM_FORMAT = "SENALM,%s#"
        private const val REMALM_FORMAT = "REMALM,%s#"
        const val BATALM_FORMAT = "BATALM,%s#"
    }
}
