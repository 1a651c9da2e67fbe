/*
 * Shows a list of five one-shot device commands: locate now (5), restart (3), query parameters
 * (7), query status (8) and query version (10). Each tap opens an IconCommandDialog with a title,
 * a description, an icon and a text order ending in "#". The dialog then handles that order. The
 * list carries no switch state.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.IconCommandDialog

/**
 * C7指令
 */
class C7CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    /**
     * List order sets display order, and each funcType number must match a branch in
     * onCommandClick or tapping that item does nothing.
     */
    override fun getCommands(): MutableList<Command> {
        val commandList = mutableListOf<Command>()
        commandList.add(Command("立即定位", "", 5))
        commandList.add(Command("重启", "", 3))
        commandList.add(Command("查询参数配置", "", 7))
        commandList.add(Command("查询状态", "", 8))
        commandList.add(Command("查询版本号", "", 10))
        return commandList
    }

    override fun onCommandResult(commandResult: CommandResult) {
    }

    override fun onCommandClick(item: Command) {
        // A funcType with no branch is ignored without any message.
        when (item.funcType) {
            5 -> {
                // showNow commits the dialog to the activity's FragmentManager at once;
                // requireActivity throws if the fragment is detached, and every branch uses the
                // same tag.
                IconCommandDialog.newInstance(
                    "立即定位",
                    "1：远程控制设备并立即上传最新定位数据。",
                    R.drawable.ic_command_location,
                    "WHERE#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            3 -> {
                IconCommandDialog.newInstance(
                    "重启此设备",
                    "1：远程控制设备关机并重新启动。",
                    R.drawable.ic_command_reset,
                    "RESET#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            }
            7 -> {
                // The description tells the user that the PARAM# reply covers settings such as
                // IMEI, upload interval, SOS and center numbers, time zone, GPRS switch, and
                // server address and port.
                IconCommandDialog.newInstance(
                    "查询参数配置",
                    "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。",
                    R.drawable.ic_command_param,
                    "PARAM#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            }
            8 -> {
                // The description lists what STATUS# reports: GPRS connection, external power and
                // its voltage, GSM signal strength and GPS state.
                IconCommandDialog.newInstance(
                    "查询状态",
                    "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。",
                    R.drawable.ic_command_status,
                    "STATUS#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            }
            10 -> {
                IconCommandDialog.newInstance(
                    "查询版本号",
                    "1：查询当前设备的程序版本。",
                    R.drawable.ic_command_version,
                    "VERSION#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            }
        }
    }

    override fun onPageResumed() {

    }
}
