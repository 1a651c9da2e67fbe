/*
 * Controls one alarm item, type -3, with the LIGALM,%s# order sent from a command dialog. The
 * stored state is queried under orderValueLight both on the initial request and after the dialog.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.ViewUtils

open class R16LAlarmFragment: BaseAlarmFragment<FragmentAlarmListBinding>() {

    /** Search value of the light alarm: the keyword list serialized as JSON. */
    private val orderValueLight = JSON.toJSONString(listOf("LIGALM,"))

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        if (!paramKv.containsKey("on")) return
        val onValue = paramKv["on"] ?: return
        // The search value is not read here. Any result with a non-null "on" value updates the -3
        // item.
        setAlarmOpen(-3, ViewUtils.parseOn(onValue))
    }

    override fun onAlarmItemToggle(item: AlarmSetting) {
        super.onAlarmItemToggle(item)
        when (item.type) {
            -3 -> showCommandDialog(
                String.format("LIGALM,%s#", ViewUtils.toFlag(!item.isOpen)),
                ViewUtils.buildParam(ViewUtils.toFlag(!item.isOpen).toString(), "on")
            ) {
                queryLightAlarm(this, it)
            }
        }
    }

    private fun queryLightAlarm(fragment: R16LAlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(fragment.orderValueLight)
    }

    override fun requestAlarmSettings() {
        super.requestAlarmSettings()
        alarmViewModel.queryCommandResult(orderValueLight)
    }
}
