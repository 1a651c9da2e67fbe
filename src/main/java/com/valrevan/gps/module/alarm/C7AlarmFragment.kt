/*
 * Shows two switchable alarm items, types 13 and 14, tied to the POWERALM and SENALM device
 * commands. requestAlarmSettings asks the view model for each command's stored result, and
 * onCommandResult reads the "on" value from a matching result to set the item's open state. A
 * toggle opens a command dialog with the order for the opposite state. The dialog's callback then
 * re-queries that command under the same search value.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.ViewUtils

class C7AlarmFragment: BaseAlarmFragment<FragmentAlarmListBinding>() {

    /** 外电断电报警开指令：POWERALM,ON,0# */
    private val powerAlarmOnOrder = "POWERALM,ON,0#"
    /** 外电断电报警关指令：POWERALM,OFF# */
    private val powerAlarmOffOrder = "POWERALM,OFF#"
    /** 震动报警开指令：SENALM,ON,1# */
    private val sensorAlarmOnOrder = "SENALM,ON,1#"
    /** 震动报警关指令：SENALM,OFF# */
    private val sensorAlarmOffOrder = "SENALM,OFF#"
    /**
     * Both values are built once, at construction. Each is the value sent in queries and also the
     * value onCommandResult compares against, so a reply reaches its item only while the two stay
     * identical.
     */
    val powerAlarmQuery = ViewUtils.toSearchValue("POWERALM")
    val sensorAlarmQuery = ViewUtils.toSearchValue("SENALM")

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun onCommandResult(commandResult: CommandResult) {
        // A result is dropped, and the switch keeps its current state, if it has no parameter map,
        // no "on" key or a null "on" value.
        val paramKv = commandResult.paramKv ?: return
        if (!paramKv.containsKey("on")) return
        val onValue = paramKv["on"] ?: return
        val searchValue = commandResult.searchValue
        when (searchValue) {
            powerAlarmQuery -> setAlarmOpen(13, ViewUtils.parseOn(onValue))
            sensorAlarmQuery -> setAlarmOpen(14, ViewUtils.parseOn(onValue))
        }
    }

    override fun onAlarmItemToggle(item: AlarmSetting) {
        super.onAlarmItemToggle(item)
        // The target state is the inverse of the shown one. A closed item gives nextOpen = true,
        // which selects powerAlarmOnOrder or sensorAlarmOnOrder, and the flag for true goes under
        // the same "on" key that onCommandResult reads.
        val nextOpen = !item.isOpen
        when (item.type) {
            13 -> {
                val order = if (nextOpen) powerAlarmOnOrder else powerAlarmOffOrder
                showCommandDialog(order, ViewUtils.buildParam(ViewUtils.toFlag(nextOpen).toString(), "on")) {
                    queryPowerAlarmState(this, it)
                }
            }
            14 -> {
                val order = if (nextOpen) sensorAlarmOnOrder else sensorAlarmOffOrder
                showCommandDialog(order, ViewUtils.buildParam(ViewUtils.toFlag(nextOpen).toString(), "on")) {
                    querySensorAlarmState(this, it)
                }
            }
        }
    }

    private fun queryPowerAlarmState(fragment: C7AlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(fragment.powerAlarmQuery)
    }

    private fun querySensorAlarmState(fragment: C7AlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(fragment.sensorAlarmQuery)
    }

    override fun requestAlarmSettings() {
        // The base request runs first. After it, the two queries go out back to back, and each
        // reply is matched on its own search value, so either may arrive first.
        super.requestAlarmSettings()
        alarmViewModel.queryCommandResult(powerAlarmQuery)
        alarmViewModel.queryCommandResult(sensorAlarmQuery)
    }
}
