/*
 * Builds the remote-command menu for another device series and dispatches each tapped row by
 * funcType. Plain queries and actions open IconCommandDialog with a fixed command string ending in
 * "#". Settings open dedicated dialogs that are given a template containing %s, and the timing row
 * opens TimingSwitchActivity. Three rows mirror device state: vibration level, call mode and
 * timing switch. onPageResumed requests the last result for each of their query keys, and
 * onCommandResult matches a result's searchValue against the same keys to update rows 19, 35 and
 * 30.
 */
package com.valrevan.gps.module.command

import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CallSettingCommandDialog
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog2
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.TtsDialog
import com.valrevan.gps.util.getCallModeText
import com.valrevan.gps.util.getTimingSwitchText

class G440CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    // 查询键（JSON 数组），同时用于匹配指令结果的 searchValue
    private val kvShock = JSON.toJSONString(listOf("VIBGVALUE"))
    /**
     * fastjson turns listOf("CALLMODE") into the string ["CALLMODE"]. Matching in onCommandResult
     * is plain string equality, so a result's searchValue must have exactly this quoting and
     * spacing.
     */
    private val kvCall = JSON.toJSONString(listOf("CALLMODE"))
    private val kvTiming = JSON.toJSONString(listOf("TSWITCH"))

    /**
     * List order is display order. The starting values "关闭", "单向" and "45" stay until
     * onCommandResult supplies a result for the timing, call and vibration rows.
     */
    override fun getCommands(): MutableList<Command> {
        return mutableListOf<Command>().apply {
            add(Command(title = "立即定位", value = "", funcType = 5))
            add(Command(title = "远程查找", value = "", funcType = 29))
            add(Command(title = "TTS文字播报", value = "", 34))
            add(Command(title = "定时开关机模式", value = "关闭", funcType = 30))
            add(Command(title = "SOS号码设置", value = "", funcType = 2))
            add(Command(title = "通话设置", value = "单向", 35))
            add(Command(title = "震动灵敏度", value = "45", funcType = 19))
            add(Command(title = "恢复出厂", value = "", funcType = 4))
            add(Command(title = "重启", value = "", funcType = 3))
            add(Command(title = "查询版本号", value = "", funcType = 10))
            add(Command(title = "查询参数", value = "", funcType = 7))
            add(Command(title = "查询状态", value = "", funcType = 8))
            add(Command(title = "查询SOS号码", value = "", funcType = 27))
            add(Command(title = "查询通话设置", value = "", funcType = 36))
            add(Command(title = "查询定位模式", value = "", funcType = 28))
            add(Command(title = "查询定时开关机", value = "", funcType = 33))
        }
    }

    override fun getRecyclerView(): RecyclerView? {
        return (viewBinding as FragmentAlarmListBinding).viewRecycler
    }

    /**
     * These are three separate requests. onCommandResult tells their results apart by searchValue,
     * not by the order of these calls.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(kvShock)
        viewModel.queryLastCommand(kvCall)
        viewModel.queryLastCommand(kvTiming)
    }

    /**
     * A missing "level" falls back to "45", matching the row's starting value. "mode" and "on" are
     * turned into text by getCallModeText and getTimingSwitchText. The raw value is passed first
     * even when it is null. A searchValue matching none of the three keys is ignored.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        when (commandResult.searchValue) {
            kvShock -> updateHistory(
                paramKv["level"],
                paramKv["level"] ?: "45",
                19
            )

            kvCall -> updateHistory(
                paramKv["mode"],
                getCallModeText(paramKv["mode"]),
                35
            )

            kvTiming -> updateHistory(
                paramKv["on"],
                getTimingSwitchText(paramKv["on"]),
                30
            )
        }
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            // Fixed-command branches pass a complete command string ending in "#", together with a
            // title, a numbered description and an icon.
            10 -> {
                IconCommandDialog.newInstance(
                    "查询版本号", "1：查询当前设备的程序版本。", R.drawable.ic_version, "VERSION#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            7 -> {
                IconCommandDialog.newInstance(
                    "查询参数配置",
                    "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。",
                    R.drawable.ic_param,
                    "PARAM#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            8 -> {
                IconCommandDialog.newInstance(
                    "查询状态",
                    "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。",
                    R.drawable.ic_status,
                    "STATUS#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            27 -> {
                IconCommandDialog.newInstance(
                    "查询SOS号码", "1：查询当前设置的SOS号码。", R.drawable.ic_query_sos, "SOS#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            28 -> {
                IconCommandDialog.newInstance(
                    "查询定位模式", "1：查询当前设备定位方式。", R.drawable.ic_loc_type, "MODE#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            3 -> {
                IconCommandDialog.newInstance(
                    "重启此设备", "1：远程控制设备关机并重新启动。", R.drawable.ic_reset, "RESET#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            5 -> {
                IconCommandDialog.newInstance(
                    "立即定位", "1：远程控制设备并立即上传最新定位数据。", R.drawable.ic_latitude_longitude, "LJDW#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            33 -> {
                IconCommandDialog.newInstance(
                    "查询定时开关机", "1：查询当前设备定时关机时间段。", R.drawable.ic_timing, "TSWITCH#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            4 -> {
                IconCommandDialog.newInstance(
                    "恢复出厂", "1：恢复除域名/APN/锁定域名之外所有指令参数", R.drawable.ic_query_version, "FACTORY#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            36 -> {
                IconCommandDialog.newInstance(
                    "查询通话设置",
                    "1：查询当前设备通话设置参数。",
                    R.drawable.ic_call,
                    "CALLMODE#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // The editor is given bounds 30 and 120 and starts at the row's level, or "45" when
            // that is null. If the chosen level fills the %s, 60 becomes "VIBGVALUE,60#". Its
            // callback re-queries kvShock so the row can pick up the new level.
            19 -> {
                EditShockCommandDialog.newInstance(
                    level = item.value ?: "45",
                    min = 30,
                    max = 120,
                    orderValue = "VIBGVALUE,%s#"
                ) {
                    viewModel.queryLastCommand(kvShock)
                }.showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }

            // The SOS template keeps its %s for the dialog. No re-query follows, since
            // onCommandResult tracks no SOS row.
            2 -> {
                SosCommandDialog2.create("SOS,A,%s#")
                    .showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }

            34 -> {
                TtsDialog("txtAudioMsg,1,%s")
                    .showNow(requireActivity().supportFragmentManager, "TtsCommandDialog")
            }

            // Nothing here re-queries kvTiming. The timing row's label changes only when a
            // kvTiming result reaches onCommandResult, as requested from onPageResumed.
            30 -> {
                ActivityUtils.startActivity(
                    Intent(requireActivity(), TimingSwitchActivity::class.java)
                )
            }

            // Call mode defaults to "1" when the row has no value. Unlike the sensitivity branch,
            // no callback re-queries kvCall here.
            35 -> {
                CallSettingCommandDialog(
                    placeholder = "CALLMODE,%s#",
                    mode = item.value ?: "1"
                )
                    .showNow(requireActivity().supportFragmentManager, "CallSettingCommandDialog")
            }

            29 -> {
                IconCommandDialog.newInstance(
                    "远程查找", "1：远程控制设备响铃并伴随灯光闪烁，持续20秒。", R.drawable.ic_search, "SEARCH#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

        }
    }
}
