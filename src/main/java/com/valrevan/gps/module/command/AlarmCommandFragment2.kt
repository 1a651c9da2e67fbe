/*
 * Lists a device's alarm and control commands as rows and reacts when one is tapped. getCommands
 * builds the rows, each tagged with a funcType. onCommandClick uses that funcType to open a
 * confirmation dialog, an editing dialog, the timing screen or, once audio permission is granted,
 * the recorder. Four rows hold a current setting. onPageResumed and the dialog callbacks ask the
 * view model for the last result under one of four keys, and onCommandResult passes the reply's
 * parameters to updateHistory under the matching funcType.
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
import com.valrevan.gps.module.command.dialog.CallSettingDialog
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.RecordSpeechDialog
import com.valrevan.gps.module.command.dialog.ShockEditDialog
import com.valrevan.gps.module.command.dialog.SosAlarmDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog2
import com.valrevan.gps.module.command.dialog.TtsDialog
import com.valrevan.gps.util.statusLabel
import com.valrevan.gps.util.statusText

/**
 * 告警指令
 */
class AlarmCommandFragment2 : CommandListFragment2<FragmentAlarmListBinding>() {
    /**
     * Each key is a one-element list serialized to JSON, so shockKey is the text ["VIBGVALUE"].
     * onCommandResult matches searchValue against these strings exactly, so a result is handled
     * only if its searchValue has the same brackets and quotes.
     */
    private val shockKey = JSON.toJSONString(mutableListOf("VIBGVALUE"))
    private val callModeKey = JSON.toJSONString(mutableListOf("CALLMODE"))
    private val timingKey = JSON.toJSONString(mutableListOf("TSWITCH"))
    private val sosAlarmKey = JSON.toJSONString(mutableListOf("SOSALARM"))

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * Rows appear in the order they are added. The third argument is the funcType that
     * onCommandClick switches on and that updateHistory receives. The second argument is the
     * starting value shown before any result arrives. Rows 30, 35, 19 and 31 are the ones
     * onCommandResult later updates.
     */
    override fun getCommands(): List<Command> {
        val list = mutableListOf<Command>()
        list.add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
        list.add(Command(StringUtils.getString(R.string.remote_find), "", 29))
        list.add(Command(StringUtils.getString(R.string.localized_ui_091), "", 34))
        list.add(Command(StringUtils.getString(R.string.voice_broadcast), "", 39))
        list.add(
            Command(
                StringUtils.getString(R.string.localized_ui_092),
                StringUtils.getString(R.string.open_sleep),
                30
            )
        )
        list.add(Command(StringUtils.getString(R.string.localized_ui_093), "", 2))
        list.add(Command(StringUtils.getString(R.string.localized_ui_094), "", 31))
        list.add(
            Command(
                StringUtils.getString(R.string.call_setting),
                StringUtils.getString(R.string.localized_ui_046),
                35
            )
        )
        // The starting value "45" is the same fallback that onCommandResult and onCommandClick use
        // for shock sensitivity, so the row shows the same number whether or not a result has
        // arrived.
        list.add(Command(StringUtils.getString(R.string.shock_sensitivity), "45", 19))
        list.add(Command(StringUtils.getString(R.string.localized_ui_082), "", 4))
        list.add(Command(StringUtils.getString(R.string.restart), "", 3))
        list.add(Command(StringUtils.getString(R.string.query_version), "", 10))
        list.add(Command(StringUtils.getString(R.string.localized_ui_095), "", 7))
        list.add(Command(StringUtils.getString(R.string.query_sos_number), "", 27))
        list.add(Command(StringUtils.getString(R.string.localized_ui_084), "", 32))
        list.add(Command(StringUtils.getString(R.string.localized_ui_088), "", 36))
        list.add(Command(StringUtils.getString(R.string.query_location_mode), "", 28))
        list.add(Command(StringUtils.getString(R.string.localized_ui_086), "", 33))
        return list
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // If the result has no parameter map, nothing is updated. A searchValue that matches none
        // of the four keys also falls through the when without any effect.
        val kv = commandResult.paramKv ?: return
        when (commandResult.searchValue) {
            shockKey -> {
                // The raw level and the text shown in the row come from the same key. For example,
                // {"level":"60"} gives updateHistory("60", "60", 19), and a missing level gives
                // (null, "45", 19).
                updateHistory(
                    kv["level"],
                    kv["level"]
                        ?: "45", 19
                )
            }
            callModeKey -> {
                // The raw mode is kept unchanged, and its display text comes from the statusLabel
                // extension.
                updateHistory(
                    kv["mode"],
                    kv["mode"].statusLabel(),
                    35
                )
            }
            timingKey -> {
                // The timing switch state "on" is turned into display text with statusText rather
                // than statusLabel, unlike the call mode.
                updateHistory(
                    kv["on"],
                    kv["on"].statusText(), 30
                )
            }
            sosAlarmKey -> {
                // Only the raw mode is recorded for the SOS alarm row, with empty display text.
                // The SosAlarmDialog later receives that raw value as item.value.
                updateHistory(
                    kv["mode"],
                    "", 31
                )
            }
        }
    }

    /**
     * Dispatch is by funcType. Most branches open CommandStatusDialog.create with a title, a
     * description, a fixed numeric argument and a command string ending in '#'. A funcType with no
     * branch does nothing when tapped.
     */
    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            3 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.localized_ui_073),
                    2131232427, "RESET#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            5 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.locate_immediately),
                    StringUtils.getString(R.string.remotely_control_desc),
                    2131232249, "LJDW#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            7 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.query_parameter),
                    StringUtils.getString(R.string.query_parameter_desc),
                    2131232350, "PARAM#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            8 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.query_status),
                    StringUtils.getString(R.string.query_status_desc),
                    2131232538, "STATUS#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            10 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.query_version),
                    StringUtils.getString(R.string.query_version_desc),
                    2131232604, "VERSION#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            27 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.query_sos_number),
                    StringUtils.getString(R.string.query_sos_number_desc),
                    2131232423, "SOS#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            28 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.query_location_mode),
                    StringUtils.getString(R.string.query_location_mode_desc),
                    2131232420, "MODE#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            31 -> {
                // Formatting is done in two stages so that a placeholder survives. The first call
                // gives "SOSALARM,ON,%s#", which the dialog still has to fill, and the second
                // gives the complete "SOSALARM,OFF#".
                val onCommand = String.format("SOSALARM,%s#", "ON,%s")
                val offCommand = String.format("SOSALARM,%s#", "OFF")
                // Once the device carried the command out, the mode is queried again so
                // onCommandResult refreshes this row, which the dialog opens on next time.
                SosAlarmDialog.newInstance(
                    onCommand,
                    offCommand,
                    item.value
                ) { viewModel.queryLastCommand(sosAlarmKey) }
                    .showNow(requireActivity().supportFragmentManager, "SosAlarmCommandDialog")
            }
            35 -> {
                // The template is handed over with its %s unfilled. If the row has no value yet,
                // the current mode defaults to "1". When the dialog calls back, callModeKey is
                // queried again so that onCommandResult can refresh row 35.
                CallSettingDialog(
                    "CALLMODE,%s#",
                    item.value ?: "1"
                ) {
                    viewModel.queryLastCommand(callModeKey)
                }.showNow(requireActivity().supportFragmentManager, "CallSettingCommandDialog")
            }
            30 -> {
                // Row 30 opens a separate activity instead of a dialog. This fragment asks for
                // timingKey only in onPageResumed, so the timing row is requested again when this
                // page is resumed.
                ActivityUtils.startActivity(Intent(requireActivity(), TimingSwitchActivity::class.java))
            }
            // Factory reset uses the same confirmation pattern as restart. The only differences
            // are its strings, its numeric argument and the "FACTORY#" command.
            4 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.localized_ui_082),
                    StringUtils.getString(R.string.localized_ui_083),
                    2131232435, "FACTORY#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            32 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.localized_ui_084),
                    StringUtils.getString(R.string.localized_ui_085),
                    2131232424, "SOSALARM#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            // This branch sends the bare "TSWITCH#" command from row 33. The timing setting itself
            // is edited from row 30.
            33 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.localized_ui_086),
                    StringUtils.getString(R.string.localized_ui_087),
                    2131232425, "TSWITCH#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            29 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.remote_find),
                    StringUtils.getString(R.string.remote_find_desc),
                    2131232421, "SEARCH#"
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            19 -> {
                // The current sensitivity, or "45" if there is none, is passed together with 30,
                // 120 and the unfilled "VIBGVALUE,%s#" template. The callback re-queries shockKey
                // so that row 19 picks up the new level.
                ShockEditDialog.newInstance(
                    item.value ?: "45",
                    30,
                    120,
                    "VIBGVALUE,%s#"
                ) {
                    viewModel.queryLastCommand(shockKey)
                }.showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }
            36 -> {
                CommandStatusDialog.create(
                    StringUtils.getString(R.string.localized_ui_088),
                    StringUtils.getString(R.string.localized_ui_089),
                    2131232419, "CALLMODE#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            2 -> {
                // Only the template "SOS,A,%s#" is passed, with its placeholder left for
                // SosCommandDialog2 to fill.
                SosCommandDialog2.create("SOS,A,%s#")
                    .showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }
            34 -> {
                // TtsDialog receives a template with one %s placeholder, which stays unfilled
                // here.
                TtsDialog("txtAudioMsg,1,%s")
                    .showNow(requireActivity().supportFragmentManager, "TtsCommandDialog")
            }
            39 -> {
                val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                // The recorder dialog opens only from onGranted, after RECORD_AUDIO is granted.
                // The two strings are passed for the rationale and for the system-settings prompt.
                // onDenied is empty, so a refusal leaves the screen as it was.
                requestPermissionsWithRationale(
                    permissions,
                    REQUEST_CODE_RECORD_AUDIO,
                    StringUtils.getString(R.string.localized_ui_090),
                    StringUtils.getString(R.string.open_system_setting),
                    object :
                        PermissionCallback {
                        override fun onGranted(requestCode: Int, perms: List<String>?) {
                            RecordSpeechDialog().showNow(
                                requireActivity().supportFragmentManager,
                                "RecordCommandDialog"
                            )
                        }

                        override fun onDenied(requestCode: Int, perms: List<String>?) {
                        }
                    })
            }
        }
    }

    companion object {
        /**
         * This request code goes with the audio permission request. It is the only request code
         * used in this fragment and has no link to funcType 3, even though both are the number 3.
         */
        private const val REQUEST_CODE_RECORD_AUDIO = 3
    }

    /**
     * Each time the page resumes, all four keys are queried one after another. Each key matches
     * one branch of onCommandResult, which brings the shock, call mode, timing and SOS alarm rows
     * up to date.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(shockKey)
        viewModel.queryLastCommand(callModeKey)
        viewModel.queryLastCommand(timingKey)
        viewModel.queryLastCommand(sosAlarmKey)
    }
}
