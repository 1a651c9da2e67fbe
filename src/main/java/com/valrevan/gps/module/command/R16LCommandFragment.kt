/*
 * Shows a fixed list of device commands and opens a matching dialog for each tapped row, chosen by
 * the row's funcType number. The funcType codes set in getCommands link each row to its branch in
 * onCommandClick and to the row that updateHistory targets in onCommandResult. WIFI, LBS and
 * vibration have a stored state. onPageResumed and the dialog callbacks ask the view model for the
 * last command sent under a JSON key, and onCommandResult compares the returned searchValue with
 * the same key to refresh that row.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CenterNumCommandDialog
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.GasoLineCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog
import com.valrevan.gps.module.command.dialog.WifiCommandDialog
import com.valrevan.gps.util.ViewUtils

class R16LCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {


    /**
     * A JSON array holding one command prefix, which gives the string ["<SPBY*P:BYGPS*W2:"]. It is
     * both the query key and the value compared with searchValue, so both uses depend on the exact
     * same text.
     */
    @JvmField
    var wifiCommand = JSON.toJSONString(listOf("<SPBY*P:BYGPS*W2:"))
    @JvmField
    var lbsCommand = JSON.toJSONString(listOf("LBSON,"))
    @JvmField
    var shockCommand = JSON.toJSONString(listOf("VIBGVALUE,"))

    /**
     * The third argument is the funcType that onCommandClick dispatches on. The values 24, 17 and
     * 19 must also match the numbers passed to updateHistory.
     */
    override fun getCommands(): MutableList<Command> {
        val list = mutableListOf<Command>()
        list.add(Command("中心号码", "", 11))
        list.add(Command("油电控制", "", 12))
        list.add(Command("WIFI定位","开启",24))
        list.add(Command("LBS定位","开启",17))
        list.add(Command("震动灵敏度","",19))

        list.add(Command("重启", "", 3))
        list.add(Command("立即定位", "", 5))
        list.add(Command("查询参数配置", "", 7))
        list.add(Command("查询状态", "", 8))
        list.add(Command("查询版本号", "", 10))
        return list
    }

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // Results with no parameter map are ignored.
        val kv = commandResult.paramKv ?: return
        when (commandResult.searchValue) {
            // The raw "on" value and its switch text from ViewUtils go to the row with funcType
            // 24. The LBS branch does the same for row 17.
            wifiKey()->updateHistory(kv["on"], ViewUtils.getSwitchStatus(kv["on"]),24)
            lbsKey()->updateHistory(kv["on"], ViewUtils.getSwitchStatus(kv["on"]),17)
            // The vibration level is passed both as the raw value and as the display text.
            shockKey()->updateHistory(kv["level"], "${kv["level"]}",19)
            else -> {}
        }
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            2 -> {
                SosCommandDialog.create("SOS,A,%s#", "SOS,D,%s#")
                    .showNow(childFragmentManager, "SosNumCommandDialog")
            }
            10 -> {
                IconCommandDialog.newInstance(
                    "查询版本号",
                    "1：查询当前设备的程序版本。", R.drawable.ic_command_version,
                    "VERSION#"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
            19->{//震动灵敏度
                // Passes the row's stored value, or 60 when that value is null.
                EditShockCommandDialog.newInstance(
                    item.value ?: "60",
                    20,
                    120,
                    "VIBGVALUE,%s") {
                    // Querying again under the shock key lets onCommandResult refresh row 19 with
                    // the new level.
                    viewModel.queryLastCommand(shockCommand)
                }.showNow(childFragmentManager, "EditShockCommandDialog")
            }
            24->{//wifi定位
                // Falls back to "1" only when the row's value is null.
                val status = item.value ?: "1"
                // Formatting gives "<SPBY*P:BYGPS*W2:1>" for on and "<SPBY*P:BYGPS*W2:0>" for off.
                // Unlike the LBS strings, these have no trailing #.
                val on = "<SPBY*P:BYGPS*W2:%s>".format(1)
                val off = "<SPBY*P:BYGPS*W2:%s>".format(0)
                WifiCommandDialog.newInstance(status,on,off) {
                    viewModel.queryLastCommand(wifiCommand)
                }.showNow(childFragmentManager,"WifiCommandDialog")
            }
            17->{//LBS定位
                val status = item.value ?: "1"
                // Gives "LBSON,1#" for on and "LBSON,0#" for off.
                val on = "LBSON,%s#".format(1)
                val off = "LBSON,%s#".format(0)
                LbsCommandDialog.create(status, on, off) {
                    viewModel.queryLastCommand(lbsCommand)
                }.showNow(childFragmentManager, "LbsCommandDialog")
            }
            3 -> {
                // Each icon dialog carries a fixed command text with no parameters, such as
                // "RESET#" here.
                IconCommandDialog.newInstance(
                    "重启此设备",
                    "1：远程控制设备关机并重新启动。", R.drawable.ic_command_reset,
                    "RESET#"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
            5 -> {
                IconCommandDialog.newInstance(
                    "立即定位",
                    "1：远程控制设备并立即上传最新定位数据。", R.drawable.ic_command_instant_location,
                    "LJDW#"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
            7 -> {
                IconCommandDialog.newInstance(
                    "查询参数配置",
                    "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。",
                    R.drawable.ic_command_parameter_configuration2,
                    "PARAM#"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
            8 -> {
                IconCommandDialog.newInstance(
                    "查询状态",
                    "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。",
                    R.drawable.ic_command_search_status, "STATUS#"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
            11 -> {
                CenterNumCommandDialog().showNow(childFragmentManager, "CenterNumCommandDialog")
            }
            12 -> {
                GasoLineCommandDialog().showNow(childFragmentManager, "GasoLineCommandDialog")
            }
        }
    }

    /**
     * The key getters return the fields themselves, so reassigning a field changes both the query
     * key and the value it is matched against.
     */
    fun shockKey(): String {
        return shockCommand
    }

    fun wifiKey(): String {
        return wifiCommand
    }

    fun lbsKey(): String {
        return lbsCommand
    }

    /**
     * Asks for the stored state of all three settings each time the page resumes. Results are
     * matched by key in onCommandResult.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(wifiCommand)
        viewModel.queryLastCommand(lbsCommand)
        viewModel.queryLastCommand(shockCommand)
    }
}
