/*
 * Shows the G511 command list and opens a dialog for each tapped row, chosen by the row's funcType
 * code. getCommands fixes the rows and their codes, and onCommandClick maps each code to a dialog
 * that carries the device command strings held in the fields. The LBS and vibration rows show the
 * device's current values. onPageResumed and the dialog callbacks ask viewModel.queryLastCommand
 * for the last result under a search key. onCommandResult then matches that key and writes the
 * value into the row through updateHistory, whose last argument must equal the row's funcType from
 * getCommands.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog2
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.util.ViewUtils

/**
 * G511 设备独有指令页面。
 */
class G511CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    /** 重启设备指令。 */
    private var resetCmd = "RESET#"

    /** 恢复出厂设置指令。 */
    private var factoryResetCmd = "FACTORY#"

    /** 查询参数配置指令。 */
    private var paramQueryCmd = "PARAM#"

    /** 立即定位指令。 */
    private var locateNowCmd = "LJDW#"

    /** LBS 定位开关格式模板。 */
    private var lbsOnFormat = "LBSON,%s#"

    /** 查询版本指令。 */
    private var versionQueryCmd = "VERSION#"

    /** 查询设备状态指令。 */
    private var statusQueryCmd = "STATUS#"

    /** 查询 SOS 号码指令。 */
    private var sosQueryCmd = "SOS#"

    /** 查询定位模式指令。 */
    private var locationModeQueryCmd = "MODE#"

    /** 震动灵敏度设置指令格式模板。 */
    private var vibrationLevelFormat = "VIBGVALUE,%s#"

    /** LBS 查询结果筛选关键字。 */
    private var lbsSearchKey = ViewUtils.buildSearchValue("LBSON")

    /** 震动灵敏度查询结果筛选关键字。 */
    private var vibrationSearchKey = ViewUtils.buildSearchValue("VIBGVALUE")

    /**
     * 构建 G511 专属指令列表。
     *
     * @return 可直接渲染到界面的指令集合。
     */
    override fun getCommands(): List<Command> = mutableListOf(
        Command("立即定位", "", 5),
        Command("SOS号码设置", "", 2),
        Command("LBS定位", "开启", 17),
        Command("震动灵敏度", "45", 19),
        Command("恢复出厂", "", 4),
        Command("重启", "", 3),
        Command("查询版本号", "", 10),
        Command("查询参数", "", 7),
        Command("查询状态", "", 8),
        Command("查询SOS号码", "", 27),
        Command("查询定位模式", "", 28),
    )

    /**
     * 在指令结果返回后，刷新 LBS 开关和震动灵敏度显示值。
     *
     * @param commandResult 指令返回结果。
     */
    override fun onCommandResult(commandResult: CommandResult) {
        // A result without paramKv changes no row, whichever command it belongs to.
        val kv = commandResult.paramKv ?: return
        // searchValue is compared with the keys built by ViewUtils.buildSearchValue. These are the
        // same values passed to queryLastCommand, so results for any other command fall through
        // and do nothing.
        when (commandResult.searchValue) {
            // Unlike the vibration branch, this one runs even when "on" is absent. In that case it
            // passes null both as the stored value and to formatSwitch.
            lbsSearchKey -> updateHistory(kv["on"], ViewUtils.formatSwitch(kv["on"]), 17)
            // 19 is the vibration row. A missing "level" entry leaves the row as it is.
            vibrationSearchKey -> kv["level"]?.let { updateHistory(it, it.toString(), 19) }
        }
    }

    /**
     * 展示 G511 指令对应的专用弹窗。
     *
     * @param item 当前点击的指令项。
     */
    override fun onCommandClick(item: Command) {
        // Each branch must use a funcType listed in getCommands for the tap to reach it. A code
        // with no branch opens nothing.
        when (item.funcType) {
            // The SOS dialog receives the template unfilled, so the number is inserted later, at
            // the "%s".
            2 -> SosCommandDialog2.create("SOS,A,%s#").showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            3 -> IconCommandDialog.newInstance("重启此设备", "1：远程控制设备关机并重新启动。", R.drawable.ic_equipment_shutdown, resetCmd)
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            4 -> IconCommandDialog.newInstance("恢复出厂", "1：恢复除域名/APN/锁定域名之外所有指令参数", R.drawable.ic_factory_reset, factoryResetCmd)
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            5 -> IconCommandDialog.newInstance("立即定位", "1：远程控制设备并立即上传最新定位数据。", R.drawable.ic_immediate_positioning, locateNowCmd)
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            7 -> IconCommandDialog.newInstance(
                "查询参数配置",
                "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。",
                R.drawable.ic_query_parameters,
                paramQueryCmd
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            8 -> IconCommandDialog.newInstance(
                "查询状态",
                "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。",
                R.drawable.ic_query_status,
                statusQueryCmd
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            10 -> IconCommandDialog.newInstance("查询版本号", "1：查询当前设备的程序版本。", R.drawable.ic_version, versionQueryCmd)
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            // If the row has no value, the dialog starts from "1". The two commands fill the LBSON
            // template with "1" and "0", giving "LBSON,1#" and "LBSON,0#".
            17 -> LbsCommandDialog.create(
                item.value ?: "1",
                String.format(lbsOnFormat, "1"),
                String.format(lbsOnFormat, "0"),
            ) { sendLbsOn() }.showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            // The current value falls back to "45" when the row has none. The vibration template
            // is passed with its "%s" still in place, to be filled inside the dialog.
            19 -> EditShockCommandDialog.newInstance(
                item.value ?: "45",
                30,
                120,
                vibrationLevelFormat,
            ) { sendVibrationLevel() }.showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            27 -> IconCommandDialog.newInstance("查询SOS号码", "1：查询当前设置的SOS号码。", R.drawable.ic_sos_number, sosQueryCmd)
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            28 -> IconCommandDialog.newInstance("查询定位模式", "1：查询当前设备定位方式。", R.drawable.ic_location_mode, locationModeQueryCmd)
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
        }
    }

    /**
     * 发送 LBS 开关与震动灵敏度查询。
     */
    override fun onPageResumed() {
        // Both queries run on every resume, so each row reflects the latest stored result once
        // onCommandResult receives it.
        viewModel.queryLastCommand(lbsSearchKey)
        viewModel.queryLastCommand(vibrationSearchKey)
    }

    /**
     * 返回 G511 指令列表对应的 `RecyclerView`。
     *
     * @return 页面列表控件。
     */
    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * 弹窗回调时重新查询 LBS 开关。
     */
    private fun sendLbsOn() {
        // The row is not updated here directly. Re-querying makes the new value arrive through
        // onCommandResult, like every other update.
        viewModel.queryLastCommand(lbsSearchKey)
    }

    /**
     * 弹窗回调时重新查询震动灵敏度。
     */
    private fun sendVibrationLevel() {
        // Same round trip as sendLbsOn, with the vibration key, so the funcType 19 row refreshes
        // through onCommandResult.
        viewModel.queryLastCommand(vibrationSearchKey)
    }
}
