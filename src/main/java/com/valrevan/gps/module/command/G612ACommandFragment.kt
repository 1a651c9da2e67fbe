/*
 * Builds the G612A command list and turns taps on its rows into dialogs keyed by funcType, with
 * the device command strings written inline. Only the LBS row shows live state. onPageResumed and
 * the LBS dialog's callback call viewModel.queryLastCommand with lbsSearchKey, and onCommandResult
 * writes the returned "on" value into the funcType 17 row.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog
import com.valrevan.gps.util.ViewUtils

/**
 * G612Ａ 系列定位器专属指令页。
 */
class G612ACommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    /**
     * The same value is sent to queryLastCommand and compared in onCommandResult. If the two
     * differ, LBS results are ignored.
     */
    private var lbsSearchKey = ViewUtils.buildSearchValue("LBSON")

    /**
     * The third argument of each Command is the funcType that onCommandClick and updateHistory key
     * on.
     */
    override fun getCommands(): List<Command> = mutableListOf(
        Command("立即定位", "", 5),
        Command("LBS定位", "开启", 17),
        Command("恢复出厂", "", 4),
        Command("重启", "", 3),
        Command("查询参数", "", 7),
    )

    override fun onCommandResult(commandResult: CommandResult) {
        val kv = commandResult.paramKv ?: return
        // Results for any other search value are dropped, so no other row is refreshed from the
        // device.
        if (commandResult.searchValue == lbsSearchKey) {
            // When "on" is missing, null is still passed as the stored value and to formatSwitch.
            updateHistory(kv["on"], ViewUtils.formatSwitch(kv["on"]), 17)
        }
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            2 -> SosCommandDialog.create("SOS,A,%s#", "SOS,D,%s#").showNow(childFragmentManager, "SosNumCommandDialog")
            3 -> IconCommandDialog.newInstance(
                "重启此设备",
                "1：远程控制设备关机并重新启动。",
                R.drawable.ic_equipment_shutdown,
                "RESET#"
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            4 -> IconCommandDialog.newInstance(
                "恢复出厂",
                "1：恢复除域名/APN/锁定域名之外所有指令参数",
                R.drawable.ic_factory_reset,
                "FACTORY#"
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            5 -> IconCommandDialog.newInstance(
                "立即定位",
                "1：远程控制设备并立即上传最新定位数据。",
                R.drawable.ic_immediate_positioning,
                "LJDW#"
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            7 -> IconCommandDialog.newInstance(
                "查询参数配置",
                "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。",
                R.drawable.ic_query_parameters,
                "PARAM#"
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            // String.format with the Int arguments 1 and 0 yields "LBSON,1#" and "LBSON,0#". A row
            // without a value opens the dialog at "1".
            17 -> LbsCommandDialog.create(
                item.value ?: "1",
                String.format("LBSON,%s#", 1),
                String.format("LBSON,%s#", 0),
            ) { sendLbsOn() }.showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            26 -> IconCommandDialog.newInstance(
                "查询震动报警状态",
                "1：查询当前设置的查询震动报警状态。",
                R.drawable.ic_vibration_alarm_status,
                "SENALM?"
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
        }
    }

    override fun onPageResumed() {
        viewModel.queryLastCommand(lbsSearchKey)
    }

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * Re-queries instead of setting the row, so the switch shown comes from the stored result via
     * onCommandResult.
     */
    private fun sendLbsOn() {
        viewModel.queryLastCommand(lbsSearchKey)
    }
}
