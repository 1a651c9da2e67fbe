/*
 * Shows a fixed list of five device commands and, when one is tapped, opens a CommandStatusDialog
 * for it. Each Command carries a numeric funcType. onCommandClick switches on that funcType to
 * pick the dialog's title, description, icon and command string, such as "WHERE#". Nothing is done
 * on page resume or when a command result arrives.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog

class AlarmListFragment : CommandListFragment2<FragmentAlarmListBinding>() {
    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * The list order is the display order. The third argument is the funcType that onCommandClick
     * matches, so a new entry needs a matching branch there, or tapping it does nothing.
     */
    override fun getCommands(): List<Command> {
        val dataList = mutableListOf<Command>()
        var command = Command(StringUtils.getString(R.string.locate_immediately), "", 5)
        dataList.add(command)
        command = Command(StringUtils.getString(R.string.restart), "", 3)
        dataList.add(command)
        command = Command(StringUtils.getString(R.string.query_parameter), "", 7)
        dataList.add(command)
        command = Command(StringUtils.getString(R.string.query_status), "", 8)
        dataList.add(command)
        command = Command(StringUtils.getString(R.string.query_version), "", 10)
        dataList.add(command)
        return dataList
    }

    /**
     * The list is static, so there is nothing to reload when the page resumes.
     */
    override fun onPageResumed() {}

    override fun onCommandResult(commandResult: CommandResult) {
    }

    override fun onCommandClick(item: Command) {
        // A funcType without a branch is ignored. Every branch calls showNow with the same
        // "IconCommandDialog" tag on the activity's fragment manager, so the dialog is added at
        // once rather than queued.
        when (item.funcType) {
            5 -> {
                //立即定位
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.locate_immediately),
                    StringUtils.getString(R.string.remotely_control_desc),
                    R.drawable.command_btn_find_my_device,
                    "WHERE#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            // Restart uses its own title and description strings (restart_this_device), not the
            // list label (restart).
            3 -> {
                //重启设备
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.restart_this_device_desc),
                    R.drawable.command_btn_server,
                    "RESET#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            7 -> {
                //查询参数
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_parameter),
                    StringUtils.getString(R.string.query_parameter_desc),
                    R.drawable.command_btn_parameters_config,
                    "PARAM#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            8 -> {
                //查询状态
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_status),
                    StringUtils.getString(R.string.query_status_desc),
                    R.drawable.command_btn_check_the_status,
                    "STATUS#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            10 -> {
                //查询版本
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_version),
                    StringUtils.getString(R.string.query_version_desc),
                    R.drawable.command_btn_version,
                    "VERSION#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }
}
