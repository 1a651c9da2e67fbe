/*
 * Controls the alarm shown as switch type 14 through SHAVE commands. Refreshing sends a query
 * built from the command format. A reply is accepted only when its searchValue matches that same
 * query. Tapping the item sends the opposite state and then queries again, so the switch moves
 * only when the device's reply comes back.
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

open class ShaveAlarmFragment : BaseAlarmFragment<FragmentAlarmListBinding>() {

    private val commandFormat = "SHAVE,%s"

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        alarmViewModel.sendAlarmCommand(commandFormat.trimAtPercent().toJsonArray())
    }

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv
        if (paramKv != null && paramKv.containsKey("on")) {
            paramKv["on"]?.let {
                // The searchValue check drops replies to other queries that also carry an on key.
                if (commandResult.searchValue == commandFormat.trimAtPercent().toJsonArray())
                    updateAlarmSwitch(14, it.isFlagOne())
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        when (item.type) {
            14 -> {
                val alarmType = (!item.isOpen).booleanToInt()
                val command = commandFormat.format(alarmType)

                // The on value sent in paramKv is the same inverted state that fills the command.
                showCommandDialog(command, (!item.isOpen).booleanToInt().toString().toJsonObject("on"), listener = { state ->
                    onShaveSent(state)
                })
            }
        }
    }


    /**
     * The state is ignored, so the query is repeated whatever the dialog reported.
     */
    private fun onShaveSent(state: Int) {
        alarmViewModel.sendAlarmCommand(commandFormat.trimAtPercent().toJsonArray())
    }
}
