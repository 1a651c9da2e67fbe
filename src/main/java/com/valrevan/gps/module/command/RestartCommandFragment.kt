/*
 * Shows a list with a single restart command and, when that row is tapped, opens a status dialog
 * that sends the restart order. The list comes from getCommands, and the tap arrives through
 * onCommandClick, which acts only on funcType 3.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog

class RestartCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {
    override fun getRecyclerView(): RecyclerView = viewBinding.viewRecycler

    /**
     * Command's last argument, 3, is the funcType checked in onCommandClick.
     */
    override fun getCommands() = listOf(
        Command(StringUtils.getString(R.string.restart), "", 3),
    )

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            // 重启
            3 -> {
                CommandStatusDialog.factory
                    .create(
                        StringUtils.getString(R.string.restart_this_device),
                        StringUtils.getString(R.string.restart_this_device_desc),
                        R.drawable.ic_device_command_restart,
                        orderValue = "RESET#",
                    )
                    .showNow(mActivity.supportFragmentManager, "IconCommandDialog")
            }
        }
    }
}
