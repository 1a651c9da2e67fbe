/*
 * Lists seven commands for one device model, opens a dialog for each entry on tap, and keeps four
 * parameter entries (LBS, LED, shake and voice sensitivity) in step with the device's last
 * reported settings. On resume, and again after each parameter dialog reports a selection, it
 * calls viewModel.queryLastCommand with one of four JSON-array keys. Results come back through
 * onCommandResult, which matches searchValue against the same keys and hands the value to
 * updateHistory with that entry's funcType. The funcType numbers in getCommands, onCommandClick
 * and onCommandResult must therefore agree.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.listener.AlarmCommandListener
import com.valrevan.gps.listener.OnIndexSelectedListener
import com.valrevan.gps.module.command.dialog.G510SosCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.module.command.dialog.LedCommandDialog
import com.valrevan.gps.module.command.dialog.ShockCommandDialog
import com.valrevan.gps.module.command.dialog.VoiceControlCommandDialog
import com.valrevan.gps.util.ViewUtils

class G510CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    // 参数指令，以 JSON 数组字符串保存
    var ledCommand: String = JSON.toJSONString(listOf("SZCS#LED_ENABLE="))
    /**
     * Each key is the serialized list, e.g. ["SZCS#808_LBS="], not the bare prefix.
     * onCommandResult compares it by string equality, so querying and matching must use the same
     * string.
     */
    var lbsCommand: String = JSON.toJSONString(listOf("SZCS#808_LBS="))
    var voiceCommand: String = JSON.toJSONString(listOf("SZCS#VOICE_DB_VALUE="))
    var shockCommand: String = JSON.toJSONString(listOf("SZCS#VIBL="))

    /**
     * The third argument is the funcType that onCommandClick and onCommandResult key on; 17 to 20
     * are the entries that onCommandResult updates.
     */
    override fun getCommands(): List<Command> {
        val list: MutableList<Command> = ArrayList()
        list.add(Command("立即定位", "", 5))
        list.add(Command("重启", "", 3))
        list.add(Command("LBS定位", "开启", 17))
        list.add(Command("LED灯", "开启", 18))
        list.add(Command("震动灵敏度", "1级", 19))
        list.add(Command("声控灵敏度", "中", 20))
        list.add(Command("查询ICCID", "", 21))
        return list
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // A result without a parameter map returns here, so a matching key with no paramKv leaves
        // the entry as it was.
        val map = commandResult.paramKv ?: return
        // A searchValue that equals none of the four keys falls through without an update.
        when (commandResult.searchValue) {
            ledCommand -> {
                // Passes the raw map value, its display form from ViewUtils and funcType 18. LED
                // and LBS read the key "on", while voice and shock read "level".
                updateHistory(map["on"], ViewUtils.switchValue(map["on"]), 18)
            }
            lbsCommand -> {
                updateHistory(map["on"], ViewUtils.switchValue(map["on"]), 17)
            }
            voiceCommand -> {
                updateHistory(map["level"], ViewUtils.voiceLevel(map["level"]), 20)
            }
            shockCommand -> {
                updateHistory(map["level"], ViewUtils.shockLevel(map["level"]), 19)
            }
        }
    }

    /**
     * Issues four separate queries, one per parameter key, and each is answered through
     * onCommandResult.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(ledCommand)
        viewModel.queryLastCommand(lbsCommand)
        viewModel.queryLastCommand(voiceCommand)
        viewModel.queryLastCommand(shockCommand)
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            3 -> {
                val iconCommandDialog = IconCommandDialog.newInstance(
                    "重启此设备",
                    "1：远程控制设备关机并重新启动。",
                    R.drawable.ic_restart,
                    "RESET#"
                )
                iconCommandDialog.showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            5 -> {
                val iconCommandDialog = IconCommandDialog.newInstance(
                    "立即定位",
                    "1：远程控制设备并立即上传最新定位数据。",
                    R.drawable.ic_lsdw,
                    "LJDW#"
                )
                iconCommandDialog.showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            2 -> {
                val sosNumCommandDialog = G510SosCommandDialog()
                sosNumCommandDialog.showNow(requireActivity().supportFragmentManager, "G510SosNumCommandDialog")
            }
            // The dialog gets the current value, defaulting to "1" when null, and two fully formed
            // commands: String.format with 1 and 0 gives "SZCS#LED_ENABLE=1" and
            // "SZCS#LED_ENABLE=0". The callback ignores its index and re-queries the LED key, so
            // the list shows what the device reports.
            18 -> {
                val ledCommandDialog = LedCommandDialog.newInstance(
                    item.value ?: "1",
                    String.format("SZCS#LED_ENABLE=%s", 1),
                    String.format("SZCS#LED_ENABLE=%s", 0),
                    object : OnIndexSelectedListener {
                        override fun onSelected(value: Int) {
                            viewModel.queryLastCommand(ledCommand)
                        }
                    }
                )
                ledCommandDialog.showNow(requireActivity().supportFragmentManager, "LedCommandDialog")
            }
            // Follows the LED pattern but through AlarmCommandListener.onResult, and it refreshes
            // the LBS key after the dialog reports.
            17 -> {
                val lbsCommandDialog = LbsCommandDialog.create(
                    item.value ?: "1",
                    String.format("SZCS#808_LBS=%s", 1),
                    String.format("SZCS#808_LBS=%s", 0),
                    object : AlarmCommandListener {
                        override fun onResult(value: Int) {
                            viewModel.queryLastCommand(lbsCommand)
                        }
                    }
                )
                lbsCommandDialog.showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }
            // Only the current value is passed here, with no command string, and a selection
            // re-queries the shock key.
            19 -> {
                val shockCommandDialog = ShockCommandDialog.newInstance(
                    item.value ?: "1",
                    object : OnIndexSelectedListener {
                        override fun onSelected(value: Int) {
                            viewModel.queryLastCommand(shockCommand)
                        }
                    }
                )
                shockCommandDialog.showNow(requireActivity().supportFragmentManager, "ShockCommandDialog")
            }
            // Defaults to "73" when no value is known and passes the template with %s still
            // unfilled.
            20 -> {
                val voiceControlCommandDialog = VoiceControlCommandDialog.newInstance(
                    item.value ?: "73",
                    "SZCS#VOICE_DB_VALUE=%s",
                    object : OnIndexSelectedListener {
                        override fun onSelected(value: Int) {
                            viewModel.queryLastCommand(voiceCommand)
                        }
                    }
                )
                voiceControlCommandDialog.showNow(requireActivity().supportFragmentManager, "VoiceControlCommandDialog")
            }
            // The ICCID query has no listener and no result key, so nothing in this class
            // refreshes after it.
            21 -> {
                val iconCommandDialog = IconCommandDialog.newInstance(
                    "查询ICCID",
                    "1：查询当前设备中物联网卡的ICCID信息",
                    R.drawable.ic_iccid,
                    "CXCS#ICCID"
                )
                iconCommandDialog.showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

}
