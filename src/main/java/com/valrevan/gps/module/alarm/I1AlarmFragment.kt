/*
 * Controls one alarm item, type 14, through the VIBALARM template. Its search value is rebuilt
 * from vibrationOrderTemplate at every use. So the initial query, the re-query after the dialog
 * and the match in onCommandResult all follow whatever the template holds at that moment.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.ViewUtils

open class I1AlarmFragment: BaseAlarmFragment<FragmentAlarmListBinding>() {

    /**
     * Public and mutable. Assigning a new template changes both the order text that is sent and
     * the search value that results are matched against, so a result stored under the old value no
     * longer matches.
     */
    var vibrationOrderTemplate = "VIBALARM,123456,%s"

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        if (!paramKv.containsKey("on")) return
        val onValue = paramKv["on"] ?: return
        val searchValue = commandResult.searchValue ?: return
        when (searchValue) {
            ViewUtils.toSearchValue(ViewUtils.baseKeyword(vibrationOrderTemplate)) -> setAlarmOpen(14, ViewUtils.parseOn(onValue))
        }
    }

    override fun onAlarmItemToggle(item: AlarmSetting) {
        super.onAlarmItemToggle(item)
        when (item.type) {
            // With the item closed, the template's %s receives the flag for true. The same flag,
            // as a string, becomes the "on" parameter.
            14 -> showCommandDialog(
                String.format(vibrationOrderTemplate, ViewUtils.toFlag(!item.isOpen)),
                ViewUtils.buildParam(ViewUtils.toFlag(!item.isOpen).toString(), "on")
            ) {
                sendVibrationQuery(this, it)
            }
        }
    }

    private fun sendVibrationQuery(fragment: I1AlarmFragment, i: Int) {
        fragment.alarmViewModel.queryCommandResult(ViewUtils.toSearchValue(ViewUtils.baseKeyword(fragment.vibrationOrderTemplate)))
    }

    override fun requestAlarmSettings() {
        super.requestAlarmSettings()
        alarmViewModel.queryCommandResult(ViewUtils.toSearchValue(ViewUtils.baseKeyword(vibrationOrderTemplate)))
    }
}
