/*
 * Lists two device commands, restart with function type 3 and anti-theft with type 48, in the
 * RecyclerView handed to CommandListFragment2. On every resume it asks the view model for the last
 * result of the SENALM command. When a result arrives, its "on" value sets the anti-theft switch.
 * Tapping restart opens a confirmation IconCommandDialog carrying the RESET# command text, and
 * taps on other items do nothing here.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.util.isFlagOne

class RestartAntiTheftFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun getCommands(): List<Command> {
        val list = arrayListOf<Command>()
        // The number given to Command is the function type that onCommandClick and
        // updateSwitchState match on.
        list.add(Command(StringUtils.getString(R.string.restart), "", 3))
        list.add(Command(StringUtils.getString(R.string.anti_theft), "", 48))
        return list
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            // A missing key, or a key mapped to null, leaves the switch as it is.
            if (it.containsKey("on")) {
                it["on"]?.let { value ->
                    updateSwitchState(48, value.isFlagOne())
                }
            }
        }
    }

    override fun onCommandClick(item: Command) {
        if (item.funcType == 3) {
            // showNow commits the dialog at once rather than scheduling the transaction.
            IconCommandDialog
                .newInstance(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.localized_ui_073),
                    R.mipmap.command_restart_anti_theft_set,
                    "RESET#"
                )
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
        }
    }

    override fun onPageResumed() {
        // The command names go out as a JSON array string, here ["SENALM"].
        viewModel.queryLastCommand(JSON.toJSONString(mutableListOf("SENALM")))
    }

}
