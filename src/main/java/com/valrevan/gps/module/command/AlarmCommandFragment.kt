package com.valrevan.gps.module.command

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.LedCommandDialog2
import com.valrevan.gps.module.command.dialog.ShockEditDialog
import com.valrevan.gps.module.command.dialog.SosAlarmDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog2
import com.valrevan.gps.util.statusText
import com.valrevan.gps.util.toJsonArray

class AlarmCommandFragment: CommandListFragment2<FragmentAlarmListBinding>() {
    /**
     * The plain command strings are sent as they are by the status dialogs, while the Format
     * fields keep a %s that String.format fills in before sending.
     */
    private var resetCommand = "RESET#"
    private var factoryResetCommand = "FACTORY#"
    private var paramCommand = "PARAM#"
    private var locateCommand = "LJDW#"
    /**
     * In the funcType 17 branch this is formatted twice: with "1" it gives "LBSON,1#" and with "0"
     * it gives "LBSON,0#".
     */
    private var lbsOnCommandFormat = "LBSON,%s#"
    private var versionCommand = "VERSION#"
    private var statusCommand = "STATUS#"
    private var sosCommand = "SOS#"
    private var modeCommand = "MODE#"
    private var searchCommand = "SEARCH#"
    private var sosAlarmCommand = "SOSALARM#"
    private var timingSwitchCommand = "TSWITCH#"
    /**
     * This is handed unformatted to ShockEditDialog together with the bounds 30 and 120;
     * formatting it with 45 would give "VIBGVALUE,45#".
     */
    private var vibrationValueCommandFormat = "VIBGVALUE,%s#"

    // Query keys used to read back the current LBS switch and vibration level
    private var lbsSwitchKey = toJsonArray("LBSON")
    /**
     * Both keys are also compared with CommandResult.searchValue in onCommandResult, so each
     * incoming result is routed by the key that queried it.
     */
    private var vibrationValueKey = toJsonArray("VIBGVALUE")
    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * Rows appear in this order; the third argument is the funcType that onCommandClick switches
     * on and that updateHistory uses to find the row, and the second is the value shown at first.
     */
    override fun getCommands(): List<Command> {
        val list = ArrayList<Command>()
        list.add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
        // funcType 17's value is what LedCommandDialog2 receives as its starting state, so a value
        // read back later replaces this text.
        list.add(Command(StringUtils.getString(R.string.lbs_positioning), StringUtils.getString(R.string.open_sleep), 17))
        list.add(Command(StringUtils.getString(R.string.localized_ui_092), StringUtils.getString(R.string.open_sleep), 30))
        // "45" matches the fallback that the funcType 19 branch passes to ShockEditDialog when
        // item.value is null.
        list.add(Command(StringUtils.getString(R.string.shock_sensitivity), "45", 19))
        list.add(Command(StringUtils.getString(R.string.localized_ui_082), "", 4))
        list.add(Command(StringUtils.getString(R.string.restart), "", 3))
        list.add(Command(StringUtils.getString(R.string.query_version), "", 10))
        list.add(Command(StringUtils.getString(R.string.localized_ui_095), "", 7))
        list.add(Command(StringUtils.getString(R.string.query_location_mode), "", 28))
        list.add(Command(StringUtils.getString(R.string.localized_ui_086), "", 33))
        return list
    }

    /**
     * A result with no paramKv is dropped, and a searchValue matching neither key falls through
     * the when without effect.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        when (commandResult.searchValue) {
            // The raw "on" value and its statusText are both passed, even when "on" is absent from
            // paramKv, and they go to the row with funcType 17.
            lbsSwitchKey -> updateHistory(paramKv["on"], paramKv["on"].statusText(), 17)
            // The vibration row (funcType 19) is updated only when "level" is present, and shows
            // it via toString.
            vibrationValueKey -> paramKv["level"]?.let { updateHistory(it, it.toString(), 19) }
        }
    }

    /**
     * Both stored values are re-queried every time the page resumes, so the LBS and shock rows
     * reflect the device's last known settings; answers come back through onCommandResult.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(lbsSwitchKey)
        viewModel.queryLastCommand(vibrationValueKey)
    }

    override fun onCommandClick(item: Command) {
        // Opens the dialog or screen that belongs to the clicked command's funcType
        when (item.funcType) {
            // Most funcTypes open a CommandStatusDialog built from a title, a description, an icon
            // and one fixed command string, all shown under the tag "IconCommandDialog" with
            // showNow, which commits the dialog at once.
            3 ->
                CommandStatusDialog.factory
                    .create(
                        StringUtils.getString(R.string.restart_this_device),
                        StringUtils.getString(R.string.localized_ui_073),
                        R.drawable.ic_cmd_reset,
                        resetCommand
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            4 ->
                CommandStatusDialog.factory
                    .create(
                        StringUtils.getString(R.string.localized_ui_082),
                        StringUtils.getString(R.string.localized_ui_083),
                        R.drawable.ic_cmd_restore,
                        factoryResetCommand
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            7 ->
                CommandStatusDialog.factory
                    .create(
                        StringUtils.getString(R.string.query_parameter),
                        StringUtils.getString(R.string.query_parameter_desc),
                        R.drawable.ic_cmd_param,
                        paramCommand
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            5 ->
                CommandStatusDialog.factory
                    .create(
                        StringUtils.getString(R.string.locate_immediately),
                        StringUtils.getString(R.string.remotely_control_desc),
                        R.drawable.ic_cmd_locate,
                        locateCommand
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            // A null item.value falls back to "1", and the dialog receives ready-made on and off
            // commands instead of the format.
            17 -> {
                LedCommandDialog2.newInstance(
                    item.value ?: "1",
                    String.format(lbsOnCommandFormat, "1"),
                    String.format(lbsOnCommandFormat, "0")
                ) {
                    // The LBS switch is re-queried so that, once the result arrives,
                    // onCommandResult refreshes row 17 with the new state.
                    viewModel.queryLastCommand(lbsSwitchKey)
                }.showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }

            10 -> CommandStatusDialog.factory
                .create(
                    StringUtils.getString(R.string.query_version),
                    StringUtils.getString(R.string.query_version_desc),
                    R.drawable.ic_cmd_version,
                    versionCommand
                )
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            8 -> CommandStatusDialog.factory
                .create(
                    StringUtils.getString(R.string.query_status),
                    StringUtils.getString(R.string.query_status_desc),
                    R.drawable.ic_cmd_status,
                    statusCommand
                )
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            // The format keeps its %s, so whatever fills it is left to SosCommandDialog2.
            2 -> SosCommandDialog2.factory
                .create("SOS,A,%s#")
                .showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")

            // A null item.value falls back to "45", and 30 and 120 are passed alongside the format
            // string for the dialog to work with.
            19 ->
                ShockEditDialog.FACTORY.newInstance(item.value ?: "45", 30, 120, vibrationValueCommandFormat) {
                    // The vibration level is re-queried so that row 19 is rewritten through
                    // onCommandResult.
                    viewModel.queryLastCommand(vibrationValueKey)
                }.showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")

            27 -> CommandStatusDialog.factory
                .create(
                    StringUtils.getString(R.string.query_sos_number),
                    StringUtils.getString(R.string.query_sos_number_desc),
                    R.drawable.ic_cmd_sos,
                    sosCommand
                )
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            28 -> CommandStatusDialog.factory
                .create(
                    StringUtils.getString(R.string.query_location_mode),
                    StringUtils.getString(R.string.query_location_mode_desc),
                    R.drawable.ic_cmd_mode,
                    modeCommand
                )
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            29 -> CommandStatusDialog.factory
                .create(
                    StringUtils.getString(R.string.remote_find),
                    StringUtils.getString(R.string.remote_find_desc),
                    R.drawable.ic_cmd_search,
                    searchCommand
                )
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            // The on format keeps a %s, the off command is complete, and "0" is passed as the
            // third argument.
            31 -> {
                SosAlarmDialog.newInstance(
                    "SOSALARM,ON,%s#",
                    "SOSALARM,OFF#",
                    "0"
                ).showNow(requireActivity().supportFragmentManager, "SosAlarmCommandDialog")
            }

            32 -> CommandStatusDialog.factory
                .create(
                    StringUtils.getString(R.string.localized_ui_084),
                    StringUtils.getString(R.string.localized_ui_085),
                    R.drawable.ic_cmd_led,
                    sosAlarmCommand
                )
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            // funcType 30 builds no command here; it starts TimingSwitchActivity with a plain
            // Intent on the fragment's activity.
            30 -> {
                val intent = Intent(requireActivity(), TimingSwitchActivity::class.java)
                ActivityUtils.startActivity(intent)
            }

            // funcType 33 is the last row in getCommands and, unlike funcType 30, sends the fixed
            // TSWITCH# command through the status dialog.
            33 -> CommandStatusDialog.factory
                .create(
                    StringUtils.getString(R.string.localized_ui_086),
                    StringUtils.getString(R.string.localized_ui_087),
                    R.drawable.ic_cmd_timing_switch,
                    timingSwitchCommand
                )
                .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
        }
    }
}
