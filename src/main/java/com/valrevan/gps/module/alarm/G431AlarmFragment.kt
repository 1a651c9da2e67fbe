/*
 * Controls a single alarm item, type 14, through the SENALM,%s template. On a toggle, a command
 * dialog sends the template filled with the flag for the inverted state. The item's open state is
 * then set from the "on" value of any result whose search value equals sensorAlarmQuery. Both the
 * initial request and the post-dialog callback query that same value.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.ViewUtils

open class G431AlarmFragment: BaseAlarmFragment<FragmentAlarmListBinding>() {
    /** 震动报警开关指令：SENALM,%s**/
    private val sensorAlarmOrderTemplate = "SENALM,%s"
    /**
     * Built from its own copy of the template literal rather than from sensorAlarmOrderTemplate.
     * If one is changed, the other must change too, or replies will stop matching.
     */
    val sensorAlarmQuery = ViewUtils.toSearchValue(ViewUtils.baseKeyword("SENALM,%s"))

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        if (!paramKv.containsKey("on")) return
        val onValue = paramKv["on"] ?: return
        // A null search value returns here, before any comparison is made.
        val searchValue = commandResult.searchValue ?: return
        when (searchValue) {
            sensorAlarmQuery -> setAlarmOpen(14, ViewUtils.parseOn(onValue))
        }
    }

    override fun onAlarmItemToggle(item: AlarmSetting) {
        super.onAlarmItemToggle(item)
        when (item.type) {
            14 -> {
                val nextOpen = !item.isOpen
                showCommandDialog(
                    String.format(sensorAlarmOrderTemplate, ViewUtils.toFlag(nextOpen)),
                    ViewUtils.buildParam(ViewUtils.toFlag(nextOpen).toString(), "on")
                ) {
                    querySensorAlarm(this, it)
                }
            }
        }
    }

    private fun querySensorAlarm(fragment: G431AlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(fragment.sensorAlarmQuery)
    }

    override fun requestAlarmSettings() {
        super.requestAlarmSettings()
        alarmViewModel.queryCommandResult(sensorAlarmQuery)
    }
}
