/*
 * Alarm settings list whose vibration alarm row, type 14, is backed by one device command.
 * refreshData sends a query built from the command format. onCommandResult uses the "on" value
 * from the reply to set the switch. A click builds the opposite setting and shows it in a dialog.
 * After the dialog, the query is sent again, so the switch follows the device's reply.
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
 * 报警设置
 */
open class AlarmListFragment : BaseAlarmFragment<FragmentAlarmListBinding>() {

    /**
     * The %s slot takes the new on/off value when a setting is sent. The query and the result
     * match use this same text after trimAtPercent.
     */
    private var commandFormat = "VIBALARM,123456,%s"

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        // Queries after the base refresh. The reply arrives later through onCommandResult.
        alarmViewModel.queryCommand(toJsonArray(commandFormat.trimAtPercent()))
    }

    /**
     * A result changes the switch only when paramKv has a non-null "on" value and searchValue
     * equals the same query array that refreshData sends. Replies to other queries are ignored.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let { map ->
            if (map.containsKey("on")) {
                map["on"]?.let { on ->
                    if (commandResult.searchValue == toJsonArray(commandFormat.trimAtPercent())) {
                        updateAlarmSwitch(14, on.isFlagOne())
                    }
                }
            }
        }
    }

    /**
     * Only type 14 has its own action here; other types get only the base click handling.
     */
    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        when (item.type) {
            14 -> { // 震动报警
                // Fills %s with the negated open state as booleanToInt gives it. For an open item,
                // the command carries the Int for false.
                val command = commandFormat.format((!item.isOpen).booleanToInt())
                // The JSON object pairs the new flag, as a string, with "on", the key
                // onCommandResult reads.
                showCommandDialog(
                    command,
                    toJsonObject((!item.isOpen).booleanToInt().toString(), "on")
                ) {
                    // Sends the same query as refreshData, so the switch shows the state the
                    // device reports.
                    alarmViewModel.queryCommand(toJsonArray(commandFormat.trimAtPercent()))
                }
            }
        }
    }
}
