/*
 * Builds the command list for one device model and turns each tapped row into a dialog. Most rows
 * send a fixed command string, while WIFI, LBS and shock sensitivity get a dialog that edits the
 * setting. Those three settings are also read back: onPageResumed asks the view model for the last
 * command under each JSON key. onCommandResult then matches the returned searchValue against the
 * same keys to refresh the row with funcType 24, 17 or 19. The change callbacks given to the
 * editing dialogs call onPageResumed again, so a changed setting is queried and shown afresh.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog
import com.valrevan.gps.module.command.dialog.WifiCommandDialog
import com.valrevan.gps.util.statusText

class S16LCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    // JSON key lists used to query the stored values and to match the returned result
    private var shockKey = JSON.toJSONString(listOf("VIBGVALUE"))
    private var lbsKey = JSON.toJSONString(listOf("LBSON"))
    private var wifiKey = JSON.toJSONString(listOf("WIFION"))

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * The numbers here are the funcType values that onCommandClick and onCommandResult switch on,
     * so 24, 17 and 19 must match the numbers used there. A row with no branch in onCommandClick
     * does nothing when tapped.
     */
    override fun getCommands(): List<Command> {
        return ArrayList<Command>().apply {
            add(Command("立即定位", "", 5))
            add(Command("WIFI定位", "开启", 24))
            add(Command("LBS定位", "开启", 17))
            add(Command("震动灵敏度", "45", 19))
            add(Command("重启", "", 3))
            add(Command("恢复出厂", "", 4))
            add(Command("查询经纬度", "", 6))
            add(Command("查询参数配置", "", 7))
            add(Command("查询状态", "", 8))
            add(Command("查询GPRS参数", "", 9))
            add(Command("查询版本号", "", 10))
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // A result with no paramKv, or whose searchValue equals none of the three keys, is dropped
        // without changing any row.
        commandResult.paramKv?.let {
            when (commandResult.searchValue) {
                // Updates the row with funcType 24. When "on" is missing, the null is passed on to
                // updateCommandValue and to statusText.
                wifiKey -> updateHistory(it["on"], it["on"].statusText(), 24) // WIFI定位
                lbsKey -> updateHistory(it["on"], it["on"].statusText(), 17) // Lbs定位
                // When the result has no level, updateHistory still gets null as its first
                // argument, while the displayed text falls back to 45, the same default used in
                // getCommands and by the shock dialog.
                shockKey -> updateHistory(it["level"], it["level"] ?: "45", 19) // 震动
            }
        }
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            3 -> {
                IconCommandDialog.newInstance("重启此设备", "1：远程控制设备关机并重新启动。", R.drawable.ic_qichegongyi_shuaxin, "RESET#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            4 -> {
                IconCommandDialog.newInstance("恢复出厂", "1：恢复除域名/APN/锁定域名之外所有指令参数", R.drawable.ic_qichegongyi_huifuchuchang, "FACTORY#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            5 -> {
                IconCommandDialog.newInstance(
                    "立即定位",
                    "1：远程控制设备并立即上传最新定位数据。",
                    R.drawable.ic_qichegongyi_lijidingwei,
                    "LJDW#",
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            9 -> {
                IconCommandDialog.newInstance(
                    "查询GPRS参数",
                    "1：查询当前设备GPRS状态、使用卫星颗数、卫星信号级别等",
                    R.drawable.ic_qichegongyi_gprs,
                    "GPRSSET#",
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            6 -> {
                IconCommandDialog.newInstance(
                    "查询经纬度",
                    "1：查询当前设备位置的具体经度以及纬度数据。",
                    R.drawable.ic_qichegongyi_get,
                    "WHERE#",
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            8 -> {
                IconCommandDialog.newInstance(
                    "查询状态",
                    "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。",
                    R.drawable.ic_qichegongyi_chaxun_status,
                    "STATUS#",
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            10 -> {
                IconCommandDialog.newInstance(
                    "查询版本号",
                    "1：查询当前设备的程序版本。",
                    R.drawable.ic_qichegongyi_banbenhao,
                    "VERSION#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            7 -> {
                //指令参数
                IconCommandDialog.newInstance(
                    "查询参数配置",
                    "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。",
                    R.drawable.ic_qichegongyi_shezhicanshu,
                    "PARAM#",
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // Opens with the row's current value, or 45 when it has none, and also passes 35, 100
            // and a template whose %s slot, formatted with 60, would read VIBGVALUE,60#;
            // onShockChanged is the callback.
            19 -> EditShockCommandDialog.newInstance(
                item.value ?: "45",
                35,
                100,
                "VIBGVALUE,%s#",
                ::onShockChanged
            ).showNow(requireActivity().supportFragmentManager, "EditShockCommandDialog")

            // Both commands are formatted here, so the dialog receives WIFION,1# and WIFION,0#
            // ready made, and the starting value defaults to 1 when the row has none. The LBS
            // branch below has the same shape with LBSON,1# and LBSON,0#.
            24 -> {
                WifiCommandDialog.newInstance(
                    item.value ?: "1",
                    String.format("WIFION,%s#", 1),
                    String.format("WIFION,%s#", 0),
                    ::onWifiChanged
                )
                    .showNow(requireActivity().supportFragmentManager, "WifiCommandDialog")
            }

            17 -> {
                LbsCommandDialog.create(
                    item.value ?: "1",
                    String.format("LBSON,%s#", 1),
                    String.format("LBSON,%s#", 0),
                    ::onLbsChanged
                )
                    .showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }

            2 -> {
                val numCommandDialog = SosCommandDialog.create("SOS,A,%s#", "SOS,D,%s#")
                numCommandDialog.showNow(requireActivity().supportFragmentManager, "SosNumCommandDialog")
            }
        }
    }

    /**
     * All three change callbacks ignore the level they receive and re-query every stored setting
     * through onPageResumed instead of updating one row directly.
     */
    private fun onShockChanged(level: Int) {
        onPageResumed()
    }

    private fun onLbsChanged(level: Int) {
        onPageResumed()
    }

    private fun onWifiChanged(level: Int) {
        onPageResumed()
    }

    /**
     * Sends three queries, one per JSON key. Each answer arrives later in onCommandResult, which
     * can only match it if these keys stay identical to the ones it compares against.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(wifiKey)
        viewModel.queryLastCommand(lbsKey)
        viewModel.queryLastCommand(shockKey)
    }
}
