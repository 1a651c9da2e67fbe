/*
 * Shows a two-item command list with restart (funcType 3) and anti-theft (funcType 48). Tapping
 * restart opens an IconCommandDialog carrying "RESET#". On resume it queries the last "SF" and
 * "CF" commands, and any result with an "on" parameter sets the switch state of item 48.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.util.ViewUtils

/**
 * C2指令
 */
class C2CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    /**
     * A new list is built on every call; the third Command argument is the funcType that
     * onCommandClick and updateSwitchState key on.
     */
    override fun getCommands(): MutableList<Command> {
        val commandList = mutableListOf<Command>()
        commandList.add(Command("重启", "", 3))
        commandList.add(Command("设备防盗", "", 48))
        return commandList
    }

    override fun onCommandClick(item: Command) {
        // Only funcType 3 opens a dialog; a tap on item 48 leads to no action in this method.
        if (item.funcType == 3) {
            IconCommandDialog.newInstance(
                "重启此设备",
                "1：远程控制设备关机并重新启动。",
                R.drawable.ic_command_reset,
                "RESET#"
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

        }
    }

    /**
     * Every result with an "on" entry updates item 48, whichever command it answers.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        val param = commandResult.paramKv
        if (param != null && param.containsKey("on")) {
            val switchValue = param["on"] ?: return
            updateSwitchState(48, ViewUtils.isOn(switchValue))
        }
    }

    override fun onPageResumed() {
        // fastjson turns the two names into one JSON array string, which is sent as a single
        // query.
        viewModel.queryLastCommand(
            JSON.toJSONString(
                mutableListOf<String>().apply {
                    add("SF")
                    add("CF")
                }
            )
        )
    }
}
