/*
 * Builds the command screen for one device model as a fixed list of command rows. Each row carries
 * a numeric funcType, and onCommandClick maps that number to a dialog, an activity or a permission
 * request. Most dialogs get a text template such as "VIBGVALUE,%s#" to fill and send. On each
 * resume the fragment asks the view model for the last sent value of four settings, and
 * onCommandResult writes each answer back into the row with the matching funcType. Voice broadcast
 * needs RECORD_AUDIO, so that path goes through requiresAudioPermission before the recorder dialog
 * opens.
 */
package com.valrevan.gps.module.command

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.module.command.dialog.CallSettingCommandDialog
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog2
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.RecordSpeechCommandDialog
import com.valrevan.gps.module.command.dialog.SosAlarmCommandDialog
import com.valrevan.gps.module.command.dialog.TtsDialog
import com.valrevan.gps.util.ViewUtils

/**
 * Supplies the row list, click handling and result handling that CommandListFragment2 calls; the
 * rows live in the binding's viewRecycler.
 */
class G430CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    /**
     * Each lookup key is a JSON array holding one command name, so shockKey is the string
     * ["VIBGVALUE"]. The same string is passed to queryLastCommand and compared with
     * CommandResult.searchValue, so both sides must produce identical text.
     */
    private val shockKey = JSON.toJSONString(listOf("VIBGVALUE"))
    private val callModeKey = JSON.toJSONString(listOf("CALLMODE"))

    private val timingSwitchKey = JSON.toJSONString(listOf("TSWITCH"))
    private val sosAlarmKey = JSON.toJSONString(listOf("SOSALARM"))


    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * The third Command argument is the funcType that onCommandClick switches on and that
     * updateHistory targets. The second is the row's starting value, which onCommandClick later
     * reads as item.value.
     */
    override fun getCommands() : List<Command>{
        val commands = mutableListOf<Command>()
        commands.add(Command("立即定位", "", 5))
        commands.add(Command("远程查找", "", 29))
        commands.add(Command("TTS文字播报", "", 34))
        commands.add(Command("语音播报", "", 39))

        commands.add(Command("定时开关机模式","开启",30))
        commands.add(Command("SOS号码设置","",2))
        commands.add(Command("SOS报警方式","",31))
        commands.add(Command("通话设置", "单向",35))
        commands.add(Command("震动灵敏度", "45",19))


        commands.add(Command( "恢复出厂","", 4))
        commands.add(Command( "重启","", 3))

        //查询
        commands.add(Command("查询版本号","", 10))
        commands.add(Command("查询参数", "", 7))


        commands.add(Command("查询SOS号码","", 27))
        commands.add(Command("查询SOS报警方式","", 32))
        commands.add(Command("查询通话设置","", 36))
        commands.add(Command("查询定位模式","", 28))
        commands.add(Command("查询定时开关机","", 33))

        return commands
    }

    /**
     * Four queries run on every resume, one per stored setting; onCommandResult matches their
     * answers by the same four keys.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(shockKey)
        viewModel.queryLastCommand(callModeKey)
        viewModel.queryLastCommand(timingSwitchKey)
        viewModel.queryLastCommand(sosAlarmKey)
    }

    override fun onCommandResult(commandResult: CommandResult){
        // 添加参数配置
        with(commandResult){
            // A result without a parameter map is dropped here. A result whose searchValue matches
            // none of the four keys falls through the when and changes nothing.
            val paramKv = paramKv ?: return
            when(searchValue){
                // Each branch passes the raw parameter, a display text and the funcType of its
                // row. For a shock result with no "level" entry, the raw value is null and the
                // display falls back to "45".
                shockKey -> updateHistory(paramKv["level"], paramKv["level"] ?: "45", 19)
                callModeKey -> updateHistory(paramKv["mode"], ViewUtils.formatCallMode(paramKv["mode"]), 35)
                timingSwitchKey -> updateHistory(paramKv["on"], ViewUtils.formatEffective(paramKv["on"]), 30)
                // The SOS alarm branch passes an empty display text, so only the raw mode is
                // handed on.
                sosAlarmKey -> updateHistory(paramKv["mode"], "", 31)
            }
        }

    }

    override fun onCommandClick(item: Command) {
        // Each case matches a funcType from getCommands. The IconCommandDialog cases differ only
        // in title, description, icon resource and fixed command text, such as "LJDW#" for the
        // locate-now row.
        when (item.funcType) {
            5 -> {
                IconCommandDialog.newInstance("立即定位", "1：远程控制设备并立即上传最新定位数据。", 2131231678, "LJDW#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            2 -> {
                // The %s in "SOS,A,%s#" is left for SosCommandDialog2 to fill.
                SosCommandDialog2.create("SOS,A,%s#")
                    .showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }
            3 -> {
                IconCommandDialog.newInstance("重启此设备", "1：远程控制设备关机并重新启动。", 2131231807, "RESET#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            10 -> {
                IconCommandDialog.newInstance("查询版本号", "1：查询当前设备的程序版本。", 2131231936, "VERSION#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            8 -> {
                IconCommandDialog.newInstance("查询状态", "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。", 2131231889, "STATUS#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            7 -> {
                IconCommandDialog.newInstance("查询参数配置", "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。", 2131231752, "PARAM#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            4 -> {
                IconCommandDialog.newInstance("恢复出厂", "1：恢复除域名/APN/锁定域名之外所有指令参数", 2131231815, "FACTORY#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            29 -> {
                IconCommandDialog.newInstance("远程查找", "1：远程控制设备响铃并伴随灯光闪烁，持续20秒。", 2131231802, "SEARCH#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            30 -> {
                // Timed power on and off is edited in TimingSwitchActivity instead of a dialog.
                ActivityUtils.startActivity(Intent(requireActivity(), TimingSwitchActivity::class.java))
            }
            35 -> {
                // The mode defaults to "1" when the row has no value. The callback queries
                // callModeKey again, so the row picks up the newly sent mode through
                // onCommandResult.
                CallSettingCommandDialog("CALLMODE,%s#",item.value ?: "1") {
                    viewModel.queryLastCommand(callModeKey)
                }.showNow(requireActivity().supportFragmentManager, "CallSettingCommandDialog")
            }
            19 ->{
                // The dialog starts from the row value, or "45" if there is none, and receives 30
                // and 120 alongside it. After a send, shockKey is queried again to refresh the
                // row.
                EditShockCommandDialog.newInstance(item.value ?: "45", 30, 120,"VIBGVALUE,%s#") {
                    viewModel.queryLastCommand(shockKey)
                }.showNow(requireActivity().supportFragmentManager,"G511SosCommandDialog")
            }
            31 -> {
                // Formatting "ON,%s" into "SOSALARM,%s#" yields "SOSALARM,ON,%s#", which keeps one
                // placeholder for the dialog. The off template becomes the complete
                // "SOSALARM,OFF#". Unlike the call and shock dialogs, this one gets no refresh
                // callback.
                SosAlarmCommandDialog.newInstance(
                    String.format(
                        "SOSALARM,%s#", "ON,%s"
                    ),
                    String.format("SOSALARM,%s#", "OFF"),
                    item.value
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "SosAlarmCommandDialog"
                )
            }
            28 -> {
                IconCommandDialog.newInstance("查询定位模式", "1：查询当前设备定位方式。", 2131231801, "MODE#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            27 -> {
                IconCommandDialog.newInstance("查询SOS号码", "1：查询当前设置的SOS号码。", 2131231804, "SOS#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            32 -> {
                IconCommandDialog.newInstance("查询SOS报警方式", "1：查询当前设置的SOS报警方式。", 2131231805, "SOSALARM#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            33 -> {
                IconCommandDialog.newInstance("查询定时开关机", "1：查询当前设备定时关机时间段。", 2131231806, "TSWITCH#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            36 -> {
                IconCommandDialog.newInstance("查询通话设置", "1：查询当前设备通话设置参数。", 2131231800, "CALLMODE#")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            34 -> {
                TtsDialog("txtAudioMsg,1,%s").showNow(requireActivity().supportFragmentManager, "TtsCommandDialog")
            }
            39 -> {
                // Voice broadcast opens nothing directly, because RECORD_AUDIO must be granted
                // first.
                requiresAudioPermission()
            }
        }
    }

    /**
     * Asks for RECORD_AUDIO under request code 8; once granted, onItemAction opens the recorder.
     */
    private fun requiresAudioPermission() {
        requestPermissionsWithRationale(arrayOf(Manifest.permission.RECORD_AUDIO), 8, StringUtils.getString(R.string.localized_ui_090), StringUtils.getString(R.string.open_system_setting), object : PermissionCallback {
            // The requestCode is passed through as position, which ties onItemAction's case to the
            // code given in the request. If only one of the two numbers changes, the recorder
            // never opens. A denial does nothing.
            override fun onGranted(requestCode: Int, permission: List<String>?) = onItemAction(requestCode)
            override fun onDenied(requestCode: Int, permission: List<String>?) {}
        })
    }

    private fun onItemAction(position: Int) {
        // 8 is the request code of the audio permission asked in requiresAudioPermission.
        when (position) {
            // Any other code reaches no branch and is ignored.
            8 -> {
                RecordSpeechCommandDialog()
                    .showNow(requireActivity().supportFragmentManager, "RecordCommandDialog")
            }
        }
    }

}
