/*
 * Shows a fixed list of device commands and, when one is tapped, opens the dialog that sends that
 * command's raw string, chosen by the item's funcType. The LBS row is the only entry with a live
 * state. On every resume it queries the last command stored under lbsOnKey. The answer comes back
 * asynchronously through onCommandResult and is written to that row with updateHistory. The LBS
 * dialog's callback runs the same query, so the row refreshes after a toggle.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.LedCommandDialog2
import com.valrevan.gps.module.command.dialog.SosCommandDialog
import com.valrevan.gps.util.statusText
import com.valrevan.gps.util.toJsonArray

class AlarmCommandFragment3 : CommandListFragment2<FragmentAlarmListBinding>() {
    /**
     * This search key is the JSON-array form of "LBSON". The same value is used for querying and
     * for comparing searchValue, so both must keep using this one field or results will silently
     * stop matching.
     */
    private val lbsOnKey: String = "LBSON".toJsonArray()
    
    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler
    
    /**
     * The third argument is the funcType that onCommandClick switches on, and 17 also tags the LBS
     * row for updateHistory. Only the LBS item starts with a non-empty second value.
     */
    override fun getCommands(): List<Command> {
        return mutableListOf<Command>().apply {
            add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
            add(Command(StringUtils.getString(R.string.lbs_positioning), StringUtils.getString(R.string.open_sleep), 17))
            add(Command(StringUtils.getString(R.string.localized_ui_082), "", 4))
            add(Command(StringUtils.getString(R.string.restart), "", 3))
            add(Command(StringUtils.getString(R.string.localized_ui_095), "", 7))
        }
    }
    
    /**
     * A result is handled only when paramKv is non-null and searchValue equals lbsOnKey exactly;
     * any other result is ignored. kv["on"] may be null and is passed through unchanged, both as
     * the value and to statusText.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let { kv ->
            if (commandResult.searchValue == lbsOnKey) {
                updateHistory(kv["on"], kv["on"].statusText(), 17)
            }
        }
    }
    
    override fun onPageResumed() {
        viewModel.queryLastCommand(lbsOnKey)
    }
    
    /**
     * Each CommandStatusDialog receives a title, a tip, an image and the literal command string it
     * sends, such as "RESET#" or "LJDW#". Unknown funcTypes do nothing.
     */
    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            7 -> {
                val title = StringUtils.getString(R.string.query_parameter)
                val tip = StringUtils.getString(R.string.query_parameter_desc)
                CommandStatusDialog.factory.create(title, tip, R.drawable.pic_dialog_param, "PARAM#")
                        .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            3 -> {
                val title = StringUtils.getString(R.string.restart_this_device)
                val tip = StringUtils.getString(R.string.localized_ui_073)
                CommandStatusDialog.factory.create(title, tip, R.drawable.bg_tips_reset, "RESET#")
                        .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            4 -> {
                val title = StringUtils.getString(R.string.localized_ui_082)
                val tip = StringUtils.getString(R.string.localized_ui_083)
                CommandStatusDialog.factory.create(title, tip, R.drawable.bg_tips_reboot, "FACTORY#")
                        .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            // The current row value defaults to "1" when null. The two templates are formatted
            // here into "LBSON,1#" and "LBSON,0#".
            17 -> {
                LedCommandDialog2
                        .newInstance(item.value ?: "1", "LBSON,%s#".format(1), "LBSON,%s#".format(0)) {sendLbsOnCommand(it)}
                        .showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }
            26 -> {
                CommandStatusDialog.factory.create(StringUtils.getString(R.string.localized_ui_096),
                                StringUtils.getString(R.string.localized_ui_097),
                                R.drawable.bg_tips_alarm,
                                "SENALM?")
                        .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            2 -> {
                // Unlike the other dialogs, this one is attached to childFragmentManager, and its
                // templates keep %s for the number to be filled in later.
                SosCommandDialog.factory.create("SOS,A,%s#", "SOS,D,%s#").showNow(childFragmentManager, "SosNumCommandDialog")
            }
            5 -> {
                val title = StringUtils.getString(R.string.locate_immediately)
                val tip = StringUtils.getString(R.string.remotely_control_desc)
                CommandStatusDialog.factory.create(title, tip, R.drawable.bg_tips_locate, "LJDW#")
                        .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            else -> {
                // ignore
            }
        }
    }
    
    // Re-reads the LBS setting after the dialog callback
    private fun sendLbsOnCommand(result: Int) {
        viewModel.queryLastCommand(lbsOnKey)
    }
}
