/*
 * Supplies ten command rows to CommandListFragment2 and, when one is tapped, opens the dialog or
 * screen for its funcType with command text built from the constants below. Two rows carry a live
 * value: the LBS switch (funcType 17) and the vibration sensitivity (funcType 19). Each has its
 * own search key. onPageResumed queries both keys through the view model, and onCommandResult
 * matches a result's searchValue against them to pick which row updateHistory refreshes. The LBS
 * and sensitivity dialogs re-query only their own key once they call back.
 */
package com.valrevan.gps.module.command

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog2
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.module.command.dialog.SosAlarmCommandDialog
import com.valrevan.gps.util.ViewUtils

class G710CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    /**
     * These fixed command strings already end in '#' and are passed unchanged to
     * IconCommandDialog. The two Format fields instead hold one %s slot that is filled before use.
     */
    private val resetCommand = "RESET#"
    private val factoryCommand = "FACTORY#"
    private val paramCommand = "PARAM#"
    private val locateCommand = "LJDW#"
    private val lbsOnFormat = "LBSON,%s#"
    private val versionCommand = "VERSION#"
    private val statusCommand = "STATUS#"
    private val sosCommand = "SOS#"
    private val modeCommand = "MODE#"
    private val searchCommand = "SEARCH#"
    private val sosAlarmCommand = "SOSALARM#"
    private val timingSwitchCommand = "TSWITCH#"
    private val vibrationFormat = "VIBGVALUE,%s#"

    // 查询结果对应的 searchValue
    private val lbsOnKey = ViewUtils.toSearchValue("LBSON")
    /**
     * The same key is queried in onPageResumed, re-queried after the sensitivity dialog and
     * compared in onCommandResult, so all three must use this field.
     */
    private val vibrationKey = ViewUtils.toSearchValue("VIBGVALUE")

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * Rows are title, initial display value and funcType. 17 and 19 are the funcTypes that
     * onCommandResult updates, and the starting 45 is also the dialog's fallback in
     * onCommandClick.
     */
    override fun getCommands(): List<Command> = arrayListOf(
        Command("立即定位", "", 5),
        Command("LBS定位", "开启", 17),
        Command("定时开关机模式", "开启", 30),
        Command("震动灵敏度", "45", 19),
        Command("恢复出厂", "", 4),
        Command("重启", "", 3),
        Command("查询版本号", "", 10),
        Command("查询参数", "", 7),
        Command("查询定位模式", "", 28),
        Command("查询定时开关机", "", 33)
    )

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            5 ->
                IconCommandDialog.newInstance("立即定位", "1：远程控制设备并立即上传最新定位数据。", R.drawable.img_ey_locate, locateCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            // With no stored value the dialog starts at "1", and the on and off commands come out
            // as "LBSON,1#" and "LBSON,0#". Its callback re-queries only lbsOnKey, so just this
            // row refreshes.
            17 ->
                LbsCommandDialog.create(item.value ?: "1", String.format(lbsOnFormat, "1"), String.format(lbsOnFormat, "0")) { _ ->
                    viewModel.queryLastCommand(lbsOnKey)
                }.showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            // The dialog gets the current level (45 if none), the numbers 30 and 120, and
            // vibrationFormat with its %s still open. Filling that slot with 60 would give
            // "VIBGVALUE,60#".
            19 ->
                EditShockCommandDialog.newInstance(item.value ?: "45", 30, 120, vibrationFormat) { _ ->
                    viewModel.queryLastCommand(vibrationKey)
                }.showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            4 ->
                IconCommandDialog.newInstance("恢复出厂", "1：恢复除域名/APN/锁定域名之外所有指令参数", R.drawable.img_ey_factory, factoryCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            3 ->
                IconCommandDialog.newInstance("重启此设备", "1：远程控制设备关机并重新启动。", R.drawable.img_ey_reset, resetCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            10 ->
                IconCommandDialog.newInstance("查询版本号", "1：查询当前设备的程序版本。", R.drawable.img_device_version_bg, versionCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            7 ->
                IconCommandDialog.newInstance(
                    "查询参数配置",
                    "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。",
                    R.drawable.img_ey_query_param,
                    paramCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            8 ->
                IconCommandDialog.newInstance(
                    "查询状态",
                    "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。",
                    R.drawable.img_ey_status,
                    statusCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            2 ->
                SosCommandDialog2.create("SOS,A,%s#").showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            27 ->
                IconCommandDialog.newInstance("查询SOS号码", "1：查询当前设置的SOS号码。", R.drawable.img_ey_sos, sosCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            31 ->
                SosAlarmCommandDialog.newInstance("SOSALARM,ON,%s#", "SOSALARM,OFF#", "0").showNow(requireActivity().supportFragmentManager, "SosAlarmCommandDialog")
            32 ->
                IconCommandDialog.newInstance("查询SOS报警方式", "1：查询当前设置的SOS报警方式。", R.drawable.img_ey_sos_mode, sosAlarmCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            28 ->
                IconCommandDialog.newInstance("查询定位模式", "1：查询当前设备定位方式。", R.drawable.img_ey_mode, modeCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            29 ->
                IconCommandDialog.newInstance("远程查找", "1：远程控制设备响铃并伴随灯光闪烁，持续20秒。", R.drawable.img_ey_find, searchCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            // This row opens TimingSwitchActivity rather than a dialog, so no command string is
            // built here.
            30 ->
                ActivityUtils.startActivity(Intent(requireActivity(), TimingSwitchActivity::class.java))
            33 ->
                IconCommandDialog.newInstance("查询定时开关机", "1：查询当前设备定时关机时间段。", R.drawable.img_ey_timing_switch, timingSwitchCommand)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // Results without paramKv are dropped before the key is checked.
        val item = commandResult.paramKv ?: return
        val sv = commandResult.searchValue
        if (sv == lbsOnKey) {
            // The raw on value is stored together with ViewUtils.onOffText of it as the text for
            // row 17.
            updateHistory(item.get("on"), ViewUtils.onOffText(item.get("on")), 17)
        } else if (sv == vibrationKey) {
            // A missing level leaves row 19 unchanged. Otherwise the value is stored both raw and
            // as its toString text.
            item.get("level")?.let { updateHistory(it, it.toString(), 19) }
        }
    }

    /**
     * There is one query per live row. Another live row would need its own key here and a matching
     * branch in onCommandResult.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(lbsOnKey)
        viewModel.queryLastCommand(vibrationKey)
    }
}
