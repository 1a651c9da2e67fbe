/*
 * Controls one alarm item, type 14, whose state is queried and matched under orderValueShock.
 * Enabling and disabling go through different dialogs. Turning the alarm on opens
 * showPlatformDialog, labelled with the item's name. Turning it off opens showCommandDialog. Both
 * send the SENALM,%s# order with a fixed flag, and both callbacks re-query the same search value.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.ViewUtils

open class R12LAlarmFragment: BaseAlarmFragment<FragmentAlarmListBinding>() {

    /** Search value of the shock alarm: the keyword list serialized as JSON. */
    val orderValueShock = JSON.toJSONString(listOf<String>("SENALM,"))

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        if (!paramKv.containsKey("on")) return
        val onValue = paramKv["on"] ?: return
        val searchValue = commandResult.searchValue ?: return
        when (searchValue) {
            // Any other search value is ignored, and so is a result without a non-null "on" value.
            orderValueShock -> setAlarmOpen(14, ViewUtils.parseOn(onValue))
        }
    }

    override fun onAlarmItemToggle(item: AlarmSetting) {
        super.onAlarmItemToggle(item)
        when (item.type) {
            // The branch is chosen by the current state, not by a computed target. A closed item
            // is being enabled, so the flag for true is hard-coded. An open item gets the flag for
            // false.
            14 -> if (!item.isOpen) {
                showPlatformDialog(item.name, String.format("SENALM,%s#", ViewUtils.toFlag(true)), ViewUtils.buildParam(ViewUtils.toFlag(true).toString(), "on")) {
                    queryShockAlarmAfterEnable(this, it)
                }
            } else {
                showCommandDialog(String.format("SENALM,%s#", ViewUtils.toFlag(false)), ViewUtils.buildParam(ViewUtils.toFlag(false).toString(), "on")) {
                    queryShockAlarmAfterDisable(this, it)
                }
            }
        }
    }

    /**
     * The enable and disable callbacks issue the identical query, so the switch is refreshed from
     * the same stored result either way.
     */
    private fun queryShockAlarmAfterEnable(fragment: R12LAlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(fragment.orderValueShock)
    }

    private fun queryShockAlarmAfterDisable(fragment: R12LAlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(fragment.orderValueShock)
    }

    override fun requestAlarmSettings() {
        super.requestAlarmSettings()
        alarmViewModel.queryCommandResult(orderValueShock)
    }
}
