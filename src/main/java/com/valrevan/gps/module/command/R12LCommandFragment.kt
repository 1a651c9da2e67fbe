/*
 * Lists three R12L commands and maps each tapped row's funcType to a dialog. Restart and status
 * open IconCommandDialog with fixed command strings ending in '#'. Code 12 opens
 * GasoLineCommandDialog. Results and page resume are not overridden here.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.GasoLineCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog

class R12LCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getCommands() = arrayListOf(
        Command("重启", "", 3),
        Command("油电控制", "", 12),
        Command("查询状态", "", 8)
    )

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * A tap on a row whose funcType has no branch below shows nothing.
     */
    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            3 -> IconCommandDialog.factory.newInstance(
                "重启此设备",
                "1：远程控制设备关机并重新启动。",
                R.drawable.icon_cmdlist_reboot, "RESET#"
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            8 -> IconCommandDialog.factory.newInstance(
                "查询状态",
                "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。",
                R.drawable.icon_cmdlist_status, "STATUS#"
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            // GasoLineCommandDialog is built with no arguments, unlike the icon dialogs above,
            // which get a title, text, icon and command.
            12 -> GasoLineCommandDialog()
                .showNow(requireActivity().supportFragmentManager, "GasoLineCommandDialog")
        }
    }
}
