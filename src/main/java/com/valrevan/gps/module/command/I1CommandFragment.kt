/*
 * Shows two I1 commands, restart and status query, as rows in the view binding's recycler and
 * opens a dialog for the tapped row. getCommands supplies the rows, each tagged with a funcType
 * code, and onCommandClick maps that code to a dialog with a title, description, icon and command
 * string. Command results and page resume do nothing here.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.I1SosCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.databinding.FragmentAlarmListBinding

class I1CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    /**
     * Rows appear in this order. The third Command argument is the funcType that onCommandClick
     * switches on, so a row whose code has no branch there does nothing when tapped.
     */
    override fun getCommands() = arrayListOf(
        Command("重启", "", 3),
        Command("查询状态", "", 8)
    )

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun onCommandResult(commandResult: CommandResult) {
    }

    override fun onPageResumed() {
    }

    override fun onCommandClick(item: Command) {
        // Codes 8 and 3 each send a fixed command string through IconCommandDialog. showNow on the
        // activity's fragment manager adds the dialog at once rather than in a later transaction.
        when (item.funcType) {
            8 -> IconCommandDialog.factory.newInstance(
                "查询状态",
                "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。",
                R.drawable.icon_cmdlist_status, "CXWL"
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            3 -> IconCommandDialog.factory.newInstance(
                "重启此设备",
                "1：远程控制设备关机并重新启动。",
                R.drawable.icon_cmdlist_reboot, "CQ"
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            2 ->  I1SosCommandDialog().showNow(
                childFragmentManager,
                "I1SosCommandDialog"
            )
        }
    }
}
