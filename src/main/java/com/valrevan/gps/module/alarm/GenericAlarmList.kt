/*
 * Drives the DDBJ and ZDBJ alarm switches (types 21 and 14) through one lookup table instead of
 * one branch per alarm. almCommands maps each type to its set command. queryLastCommand turns each
 * command name into a query and sends the type along with it. onCommandResult sets the switch from
 * the alarmType carried back on the reply. A click opens a confirm dialog, and the switch changes
 * only when the dialog's callback reports code 4.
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

class GenericAlarmList : BaseAlarmFragment<FragmentAlarmListBinding>() {

    /**
     * For onState 1, type 21 gets DDBJ,1# and type 14 gets ZDBJ,28#. Any other value, including
     * the default 0 and null, gives DDBJ,0# and ZDBJ,0#.
     */
    private fun almCommands(onState: Int? = 0) = mapOf(
        21 to if (onState == 1) String.format(DDBJ_FORMAT, "1") else String.format(
            DDBJ_FORMAT,
            "0"
        ),
        14 to if (onState == 1) String.format(ZDBJ_FORMAT, "28") else String.format(
            ZDBJ_FORMAT,
            "0"
        ),
    )

    fun queryLastCommand(alarmType: Int? = null) {
        if (alarmType != null) {
            val v = almCommands()[alarmType]
            if (v != null) {
                // split(",")[0] keeps only the command name, so "DDBJ,0#" becomes the query
                // ["DDBJ"]. An alarmType missing from the map sends nothing.
                val arr = JSON.toJSONString(arrayListOf(v.split(",")[0]))
                alarmViewModel.sendCommand(arr, alarmType)
            }
        } else {
            // Sends one query per map entry, tagged with its type so the reply can be routed back
            // to that switch.
            almCommands().forEach {
                val arr = JSON.toJSONString(arrayListOf(it.value.split(",")[0]))
                alarmViewModel.sendCommand(arr, it.key)
            }
        }
    }

    /**
     * Only code 4 moves the switch to the requested status; every other code leaves it as it was.
     */
    private fun onAlarmSetResult(item: AlarmSetting, status: Int, code: Int) {
        when (code) {
            4 -> updateAlarmSwitch(item.type, status == 1)
        }
    }

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        queryLastCommand()
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.takeIf { it.containsKey("on") }?.get("on")?.let {
            // No searchValue check here: the alarmType attached when querying decides which switch
            // changes.
            updateAlarmSwitch(commandResult.alarmType, isFlagOne(it))
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        val status = booleanToInt(!item.isOpen)
        // A type missing from almCommands opens no dialog. display is the JSON text {"on":status}.
        almCommands(status)[item.type]?.let { order ->
            val display = JSON.toJSONString(mapOf("on" to status))
            showCommandDialog(order, display) {
                onAlarmSetResult(item, status, it)
            }
        }
    }

    companion object {
        // 震动报警设置  ON--->28
        const val ZDBJ_FORMAT = "ZDBJ,%s#"
        const val DDBJ_FORMAT = "DDBJ,%s#"
    }
}
