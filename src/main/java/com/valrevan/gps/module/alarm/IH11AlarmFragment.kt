/*
 * Controls one alarm item, type 14, through the SHAVE,%s template. A toggle sends the template
 * filled with the flag for the inverted state from a command dialog. The initial request, the
 * dialog callback and onCommandResult all use the search value derived from that template by
 * baseKeyword and toSearchValue, so one template string drives the sending, the querying and the
 * matching.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.ViewUtils

open class IH11AlarmFragment: BaseAlarmFragment<FragmentAlarmListBinding>() {

    private val shaveOrderTemplate = "SHAVE,%s"

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        if (!paramKv.containsKey("on")) return
        val onValue = paramKv["on"] ?: return
        // Results are returned early, before any matching, if they lack the "on" parameter or a
        // search value.
        val searchValue = commandResult.searchValue ?: return
        when (searchValue) {
            ViewUtils.toSearchValue(ViewUtils.baseKeyword(shaveOrderTemplate)) -> setAlarmOpen(14, ViewUtils.parseOn(onValue))
        }
    }

    override fun onAlarmItemToggle(item: AlarmSetting) {
        super.onAlarmItemToggle(item)
        when (item.type) {
            // For an open item, !item.isOpen is false, so both the order text and the "on"
            // parameter carry the flag for false.
            14 -> showCommandDialog(
                String.format(shaveOrderTemplate, ViewUtils.toFlag(!item.isOpen)),
                ViewUtils.buildParam(ViewUtils.toFlag(!item.isOpen).toString(), "on")
            ) {
                queryShave(this, it)
            }
        }
    }

    private fun queryShave(fragment: IH11AlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(ViewUtils.toSearchValue(ViewUtils.baseKeyword(fragment.shaveOrderTemplate)))
    }

    override fun requestAlarmSettings() {
        super.requestAlarmSettings()
        alarmViewModel.queryCommandResult(ViewUtils.toSearchValue(ViewUtils.baseKeyword(shaveOrderTemplate)))
    }
}
