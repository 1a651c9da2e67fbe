/*
 * Shows two switchable alarm items: type 13 uses the POWERALM orders and type 14 the SENALM
 * orders. Each item has a fixed ON string and a fixed OFF string, and a toggle picks one by the
 * inverted state and sends it from a command dialog. The dialog callback and requestAlarmSettings
 * query powerAlarmQuery or sensorAlarmQuery. onCommandResult maps a result back to its item only
 * when its search value equals one of them.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.ViewUtils

open class G511AlarmFragment: BaseAlarmFragment<FragmentAlarmListBinding>() {
    /** 外电断电报警开指令：POWERALM,ON,1# */
    private val powerAlarmOnOrder = "POWERALM,ON,1#"
    /** 外电断电报警关指令：POWERALM,OFF# */
    private val powerAlarmOffOrder = "POWERALM,OFF#"
    /** 震动报警开指令：SENALM,ON,0# */
    private val sensorAlarmOnOrder = "SENALM,ON,0#"
    /** 震动报警关指令：SENALM,OFF# */
    private val sensorAlarmOffOrder = "SENALM,OFF#"

    /**
     * These values are computed once. Each is both the value queried and the key onCommandResult
     * matches, so changing one side alone would break the round trip.
     */
    val powerAlarmQuery = ViewUtils.toSearchValue("POWERALM")
    val sensorAlarmQuery = ViewUtils.toSearchValue("SENALM")

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        // A result is ignored, leaving the switch untouched, if it lacks a parameter map, lacks
        // the "on" key or has a null "on" value.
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
        // Example: an item currently open gives nextOpen = false, so the OFF order is chosen and
        // the flag for false is sent under "on".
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

    private fun queryPowerAlarmState(fragment: G511AlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(fragment.powerAlarmQuery)
    }

    private fun querySensorAlarmState(fragment: G511AlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(fragment.sensorAlarmQuery)
    }

    /**
     * The base request runs before this model's two queries. Replies are matched one by one on
     * search value, so they may arrive in either order.
     */
    override fun requestAlarmSettings() {
        super.requestAlarmSettings()
        alarmViewModel.queryCommandResult(powerAlarmQuery)
        alarmViewModel.queryCommandResult(sensorAlarmQuery)
    }
}
