/*
 * Ties two alarm items to command templates: type 14 to SHAVE and type -3 to TAPE. Each search
 * value is rebuilt from its template at every use, passing through baseKeyword and then
 * toSearchValue. So the initial query, the re-query after a dialog and the match in
 * onCommandResult all come from the same string. A toggle fills the template with the flag for the
 * inverted state and opens a command dialog whose callback re-queries that template's result.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.ViewUtils

open class CH11AlarmFragment: BaseAlarmFragment<FragmentAlarmListBinding>() {

    private val shaveOrderTemplate = "SHAVE,%s"
    private val tapeOrderTemplate = "TAPE,%s"

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        if (!paramKv.containsKey("on")) return
        val onValue = paramKv["on"] ?: return
        val searchValue = commandResult.searchValue
        when (searchValue) {
            // The branches are compared in order against the result's search value. A result that
            // matches neither leaves both items unchanged.
            ViewUtils.toSearchValue(ViewUtils.baseKeyword(shaveOrderTemplate)) ->
                setAlarmOpen(14, ViewUtils.parseOn(onValue))
            ViewUtils.toSearchValue(ViewUtils.baseKeyword(tapeOrderTemplate)) ->
                setAlarmOpen(-3, ViewUtils.parseOn(onValue))
        }
    }

    override fun onAlarmItemToggle(item: AlarmSetting) {
        super.onAlarmItemToggle(item)
        when (item.type) {
            14 ->
                showCommandDialog(
                    String.format(shaveOrderTemplate, ViewUtils.toFlag(!item.isOpen)),
                    ViewUtils.buildParam(ViewUtils.toFlag(!item.isOpen).toString(), "on")
                ) {
                    sendShaveQuery(this, it)
                }
            -3 ->
                showCommandDialog(
                    String.format(tapeOrderTemplate, ViewUtils.toFlag(!item.isOpen)),
                    ViewUtils.buildParam(ViewUtils.toFlag(!item.isOpen).toString(), "on")
                ) {
                    sendTapeQuery(this, it)
                }
        }
    }

    private fun sendShaveQuery(fragment: CH11AlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(ViewUtils.toSearchValue(ViewUtils.baseKeyword(fragment.shaveOrderTemplate)))
    }

    private fun sendTapeQuery(fragment: CH11AlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(ViewUtils.toSearchValue(ViewUtils.baseKeyword(fragment.tapeOrderTemplate)))
    }

    override fun requestAlarmSettings() {
        super.requestAlarmSettings()
        alarmViewModel.queryCommandResult(ViewUtils.toSearchValue(ViewUtils.baseKeyword(shaveOrderTemplate)))
        alarmViewModel.queryCommandResult(ViewUtils.toSearchValue(ViewUtils.baseKeyword(tapeOrderTemplate)))
    }
}
