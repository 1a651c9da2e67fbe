/*
 * Builds the device-command menu and opens a dialog for whichever entry is tapped. Four commands
 * are tracked by a JSON search key. On resume, and after their dialogs call back, the fragment
 * asks the view model for the last command sent under each key. onCommandResult matches the
 * returned key and updates the list row or relayState, which the relay dialog then opens with.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CenterCommandDialog
import com.valrevan.gps.module.command.dialog.CommandPreviewDialog
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.LedCommandDialog
import com.valrevan.gps.module.command.dialog.LedCommandDialog2
import com.valrevan.gps.module.command.dialog.ShockEditDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog
import com.valrevan.gps.util.statusText

class CommandListFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    // Search keys are JSON arrays holding the command prefix
    private val wifiCommand = JSON.toJSONString(listOf("<SPBY*P:BYGPS*W2:"))

    /**
     * Keys are compared to CommandResult.searchValue by plain string equality, so the prefix text
     * must match exactly.
     */
    private val lbsCommand = JSON.toJSONString(listOf("LBSON,"))

    private val shockCommand = JSON.toJSONString(listOf("VIBGVALUE,"))

    private val oilCommand = JSON.toJSONString(listOf("RELAY,"))

    /**
     * Starts at 1 until a relay result arrives. After that it is 0 only when the last relay order
     * was exactly "RELAY,1#".
     */
    private var relayState = 1

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    /**
     * The third argument is the funcType that onCommandClick and updateHistory use to pick the
     * entry. The Wi-Fi and LBS rows get a second label, while the other rows get an empty string.
     */
    override fun getCommands(): List<Command> = ArrayList<Command>().apply {
        add(Command(StringUtils.getString(R.string.center_number), "", 11))
        add(Command(StringUtils.getString(R.string.gasoline_control), "", 12))
        add(Command(StringUtils.getString(R.string.wifi_positioning), StringUtils.getString(R.string.open_sleep), 24))
        add(Command(StringUtils.getString(R.string.lbs_positioning), StringUtils.getString(R.string.open_sleep), 17))
        add(Command(StringUtils.getString(R.string.shock_sensitivity), "", 19))
        add(Command(StringUtils.getString(R.string.restart), "", 3))
        add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
        add(Command(StringUtils.getString(R.string.query_parameter), "", 7))
        add(Command(StringUtils.getString(R.string.query_status), "", 8))
        add(Command(StringUtils.getString(R.string.query_version), "", 10))
    }

    /**
     * The relay key is checked first because its state comes from orderValue rather than paramKv.
     * For example, "RELAY,1#" sets relayState to 0, and "RELAY,0#" or any other text sets it to 1.
     * A result whose key matches none of the four does nothing.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        if (commandResult.searchValue == oilCommand) {
            relayState = if (commandResult.orderValue == "RELAY,1#") 0 else 1
        } else {
            // A null paramKv skips the row update entirely.
            commandResult.paramKv?.apply {
                when (commandResult.searchValue) {
                    // The raw "on" value and its statusText are both passed, even when the value
                    // is null.
                    wifiCommand -> updateHistory(get("on"), get("on").statusText(), 24)
                    lbsCommand -> updateHistory(get("on"), get("on").statusText(), 17)
                    // The row is updated only when "level" is present, with its toString as the
                    // shown text.
                    shockCommand -> get("level")?.let { updateHistory(it, it.toString(), 19) }
                }
            }
        }
    }

    /**
     * A funcType with no branch here does nothing when tapped.
     */
    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            // Wi-Fi positioning
            24 -> {
                // A null item value defaults to "1". The two strings are the full commands for the
                // on and off choices. The callback re-queries the Wi-Fi key so the row can
                // refresh.
                LedCommandDialog.newInstance(item.value ?: "1", "<SPBY*P:BYGPS*W2:1>", "<SPBY*P:BYGPS*W2:0>") {
                    viewModel.queryLastCommand(wifiCommand)
                }.showNow(childFragmentManager, "WifiCommandDialog")
            }
            // LBS positioning
            17 -> {
                LedCommandDialog2.newInstance(item.value ?: "1", "LBSON,1#", "LBSON,0#") {
                    viewModel.queryLastCommand(lbsCommand)
                }.showNow(childFragmentManager, "LbsCommandDialog")
            }
            // Shock sensitivity
            19 -> {
                // A null value defaults to "60". The 20 and 120 are passed along with a template
                // whose %s is filled by the dialog.
                ShockEditDialog.FACTORY.newInstance(item.value ?: "60", 20, 120, "VIBGVALUE,%s") {
                    viewModel.queryLastCommand(shockCommand)
                }.showNow(childFragmentManager, "EditShockCommandDialog")
            }
            // Restart
            3 -> {
                // Fixed-command dialogs get no callback, so nothing is re-queried after sending.
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.restart_this_device), StringUtils.getString(R.string.localized_ui_073),
                    R.drawable.icon_command_reboot_device, "RESET#"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
            // Locate immediately
            5 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.locate_immediately), StringUtils.getString(R.string.remotely_control_desc),
                    R.drawable.icon_command_locate_now, "LJDW#"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
            // Center number
            11 -> {
                CenterCommandDialog().showNow(childFragmentManager, "CenterNumCommandDialog")
            }
            // Oil / relay control
            12 -> {
                // relayState is passed in so the dialog opens with the last known relay state. The
                // callback re-queries the relay key, which updates relayState through
                // onCommandResult.
                CommandPreviewDialog.factory.create(0x85, relayState) {
                    viewModel.queryLastCommand(oilCommand)
                }.showNow(childFragmentManager, "OilCommandDialog")
            }
            // SOS numbers
            2 -> {
                SosCommandDialog.factory.create("SOS,A,%s#", "SOS,D,%s#").showNow(childFragmentManager, "SosNumCommandDialog")
            }
            // Query parameters
            7 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_parameter), StringUtils.getString(R.string.query_parameter_desc),
                    R.drawable.icon_command_query_param, "PARAM#"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
            // Query status
            8 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_status), StringUtils.getString(R.string.query_status_desc),
                    R.drawable.icon_command_query_status, "STATUS#"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
            // Query version
            10 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_version), StringUtils.getString(R.string.query_version_desc),
                    R.drawable.icon_command_query_version, "VERSION#"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
        }
    }

    /**
     * Requests the last command for all four keys that onCommandResult matches, so the rows and
     * relayState can be refreshed each time the page resumes.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(wifiCommand)
        viewModel.queryLastCommand(lbsCommand)
        viewModel.queryLastCommand(shockCommand)
        viewModel.queryLastCommand(oilCommand)
    }
}
