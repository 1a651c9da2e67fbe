/*
 * Shows a single shock alarm switch (type 14) and keeps it in step with the device. refreshData
 * sends one query built from the format. onCommandResult sets the switch only when a reply carries
 * "on" and its searchValue equals that query. A click opens a confirm dialog for the opposite
 * state, and the dialog's callback sends the query again.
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
import com.valrevan.gps.util.trimAtPercent

/**
 * 震动报警
 */
class SenAlarmList : BaseAlarmFragment<FragmentAlarmListBinding>() {

    private val senAlarmFormat = SENALM_FORMAT
    /**
     * Built once, so the value sent in refreshData and the value compared in onCommandResult are
     * the same string.
     */
    private val senAlarmOrder = toJsonArray(trimAtPercent(senAlarmFormat))

    /**
     * Ignores on; re-querying lets the reply, not the click, decide the switch.
     */
    private fun sendSenAlarmOrder(on: Int) {
        alarmViewModel.sendCommand(senAlarmOrder)
    }

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        alarmViewModel.sendCommand(senAlarmOrder)
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.takeIf { it.containsKey("on") }?.get("on")?.let {
            when (commandResult.searchValue) {
                senAlarmOrder -> updateAlarmSwitch(14, isFlagOne(it))
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        when (item.type) {
            14 -> {
                // This format has no trailing #, so the result is SENALM,<n>, with n from
                // booleanToInt of the target state.
                val sendCmd = String.format(senAlarmFormat, booleanToInt(!item.isOpen))
                val show = toJsonObject(booleanToInt(!item.isOpen).toString(), "on")
                showCommandDialog(
                    sendCmd,
                    show
                ) {
                    sendSenAlarmOrder(it)
                }
            }
        }
    }

    companion object {
        const val SENALM_FORMAT = "SENALM,%s"
    }

}
