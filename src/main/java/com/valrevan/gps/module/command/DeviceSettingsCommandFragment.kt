/*
 * Lists device-settings commands and opens the matching dialog when a row is tapped, chosen by
 * funcType. Four settings (LED, LBS, voice level and shock) each have a key that fastjson builds
 * from a one-item list, such as ["SZCS#VIBL="]. onPageResumed and each dialog callback ask the
 * view model for the last command under that key. onCommandResult then compares a reply's
 * searchValue with the keys and updates the row with the matching funcType. The locate, restart
 * and ICCID rows only open a CommandStatusDialog and are never queried back.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.LedCommandDialog2
import com.valrevan.gps.module.command.dialog.LedModeCommandDialog
import com.valrevan.gps.module.command.dialog.ShockCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandG510Dialog
import com.valrevan.gps.module.command.dialog.VoiceControlCommandDialog
import com.valrevan.gps.util.levelText
import com.valrevan.gps.util.localizedLabel
import com.valrevan.gps.util.statusText

class DeviceSettingsCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * The funcTypes here are 5, 3, 17, 18, 19, 20 and 21. Each one needs a branch in
     * onCommandClick, and the four settings rows also need one in onCommandResult.
     */
    override fun getCommands(): List<Command> {
        val list = ArrayList<Command>()
        list.add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
        list.add(Command(StringUtils.getString(R.string.restart), "", 3))
        list.add(
            Command(
                StringUtils.getString(R.string.lbs_positioning),
                StringUtils.getString(R.string.open_sleep),
                17,
            )
        )
        list.add(
            Command(
                StringUtils.getString(R.string.localized_ui_100),
                StringUtils.getString(R.string.open_sleep),
                18,
            )
        )
        list.add(
            Command(
                StringUtils.getString(R.string.shock_sensitivity),
                StringUtils.getString(R.string.localized_ui_048),
                19,
            )
        )
        list.add(
            Command(
                StringUtils.getString(R.string.localized_ui_101),
                StringUtils.getString(R.string.medium),
                20,
            )
        )
        list.add(
            Command(
                StringUtils.getString(R.string.localized_ui_102),
                "",
                21,
            ),
        )
        return list
    }

    /**
     * JSON.toJSONString turns the one-item list into the text ["SZCS#LED_ENABLE="], whose entry is
     * the prefix of the "SZCS#LED_ENABLE=1" and "=0" commands sent from the LED dialog. These keys
     * are var and are read on every query and reply, so reassigning one changes both what is
     * queried and what is matched.
     */
    var ledKey: String = JSON.toJSONString(mutableListOf("SZCS#LED_ENABLE="))
    var lbsKey: String = JSON.toJSONString(mutableListOf("SZCS#808_LBS="))
    var voiceKey: String = JSON.toJSONString(mutableListOf("SZCS#VOICE_DB_VALUE="))
    var shockKey: String = JSON.toJSONString(mutableListOf("SZCS#VIBL="))
    override fun onCommandResult(commandResult: CommandResult) {
        // Returns when the reply carries no paramKv, leaving every row as it was.
        val kv = commandResult.paramKv ?: return
        // Matched by string equality against the current key values. An unknown searchValue
        // changes nothing.
        when (commandResult.searchValue) {
            ledKey -> {
                // LED and LBS replies both read "on" and format it with statusText, but they write
                // to different rows, 18 and 17.
                updateHistory(kv["on"], kv["on"].statusText(), 18)
            }

            lbsKey -> {
                updateHistory(
                    kv["on"],
                    kv["on"].statusText(),
                    17,
                )
            }

            voiceKey -> {
                // The voice reply's "level" is shown through levelText, while the shock branch
                // formats the same key name with localizedLabel.
                updateHistory(
                    kv["level"],
                    kv["level"].levelText(),
                    20,
                )
            }

            shockKey -> {
                updateHistory(
                    kv["level"],
                    kv["level"].localizedLabel(),
                    19,
                )
            }
        }
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            2 -> {
                SosCommandG510Dialog().showNow(requireActivity().supportFragmentManager, "G510SosNumCommandDialog")
            }

            3 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.localized_ui_073),
                    R.drawable.ic_cmd_status,
                    "RESET#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            17 -> {
                // Starts from the row's value, or "1" when it is null. The two formatted strings,
                // "SZCS#808_LBS=1" and "SZCS#808_LBS=0", are the on and off commands, and lbsKey
                // holds their shared prefix.
                LedCommandDialog2.newInstance(
                    item.value ?: "1",
                    String.format("SZCS#808_LBS=%s", 1),
                    String.format("SZCS#808_LBS=%s", 0)
                ) {
                    sendLbsCommand(it)
                }.showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }

            5 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.locate_immediately),
                    StringUtils.getString(R.string.remotely_control_desc),
                    R.drawable.ic_end_command,
                    "LJDW#",
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            18 -> {
                LedModeCommandDialog.newInstance(
                    item.value ?: "1",
                    String.format("SZCS#LED_ENABLE=%s", 1),
                    String.format("SZCS#LED_ENABLE=%s", 0)
                ) {
                    sendLedCommand(it)
                }.showNow(requireActivity().supportFragmentManager, "LedCommandDialog")
            }

            19 -> {
                // Receives only the starting value, "1" when the row has none. Unlike the other
                // settings dialogs, no command text is passed in here.
                ShockCommandDialog.newInstance(item.value ?: "1") {
                    sendShockCommand(it)
                }.showNow(requireActivity().supportFragmentManager, "ShockCommandDialog")
            }

            20 -> {
                // The template's %s takes the chosen level, and "73" is the starting value when
                // the row has none.
                VoiceControlCommandDialog.newInstance(
                    item.value ?: "73", "SZCS#VOICE_DB_VALUE=%s"
                ) {
                    sendVoiceCommand(it)
                }.showNow(requireActivity().supportFragmentManager, "VoiceControlCommandDialog")
            }

            21 -> {
                // Sends "CXCS#ICCID". This fragment has no key or onCommandResult branch for this
                // row.
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.localized_ui_102),
                    StringUtils.getString(R.string.localized_ui_103),
                    R.drawable.ic_cmd_iccid,
                    "CXCS#ICCID",
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    /**
     * The dialog's value is not read. Querying ledKey again lets the row refresh from what the
     * device reports, and the other three send methods do the same for their own keys.
     */
    private fun sendLedCommand(value: Int) {
        viewModel.queryLastCommand(ledKey)
    }

    private fun sendLbsCommand(value: Int) {
        viewModel.queryLastCommand(lbsKey)
    }

    private fun sendVoiceCommand(value: Int) {
        viewModel.queryLastCommand(voiceKey)
    }

    private fun sendShockCommand(value: Int) {
        viewModel.queryLastCommand(shockKey)
    }

    /**
     * Asks for the last command under all four keys, and onCommandResult routes each reply by its
     * searchValue.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(ledKey)
        viewModel.queryLastCommand(lbsKey)
        viewModel.queryLastCommand(voiceKey)
        viewModel.queryLastCommand(shockKey)
    }
}
