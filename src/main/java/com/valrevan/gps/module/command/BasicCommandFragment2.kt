/*
 * Builds the command rows for a device page and opens one dialog per row, chosen by the row's
 * funcType. The LBS and shock rows each rely on one format template in two ways. String.format
 * fills the template to make the command that is sent. The same template, run through
 * trimAtPercent and toJsonArray, becomes the key that onPageResumed queries and that
 * onCommandResult matches replies against. The dialog callbacks only re-run onPageResumed, so a
 * row's shown value changes only when a reply reaches onCommandResult.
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
import com.valrevan.gps.module.command.dialog.ShockEditDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog
import com.valrevan.gps.util.statusText
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.trimAtPercent

class BasicCommandFragment2 : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * Filled with 1 or 0 in onCommandClick, giving "LBSON,1#" or "LBSON,0#". It is also the source
     * of the lookup key, so editing it changes both the text that is sent and which reply is
     * matched.
     */
    val lbsOnTemplate = "LBSON,%s#"

    /**
     * Handed whole to ShockEditDialog and also turned into the lookup key in onPageResumed and
     * onCommandResult, so those uses stay in step through this one value.
     */
    val shockTemplate = "VIB,10,3,%s#"

    /**
     * Each Command holds a title, a starting value and a funcType. The funcType numbers here (5,
     * 17, 19, 8, 10) are the ones onCommandClick switches on, so a new row needs a matching branch
     * there.
     */
    override fun getCommands(): List<Command> {
        val list = ArrayList<Command>()
        list.add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
        list.add(
            Command(
                StringUtils.getString(R.string.lbs_positioning),
                StringUtils.getString(R.string.open_sleep),
                17,
            )
        )
        list.add(
            Command(
                StringUtils.getString(R.string.shock_sensitivity),
                "45",
                19,
            )
        )
        list.add(
            Command(
                StringUtils.getString(R.string.query_status),
                "",
                8,
            )
        )
        list.add(
            Command(
                StringUtils.getString(R.string.query_version),
                "",
                10,
            )
        )
        return list
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            2 -> {
                SosCommandDialog.factory.create(
                    "SOS,A,%s#",
                    "SOS,D,%s#",
                ).showNow(requireActivity().supportFragmentManager, "SosNumCommandDialog")
            }

            8 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_status),
                    StringUtils.getString(R.string.query_status_desc),
                    2131232538,
                    "STATUS#",
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            17 -> {
                // Starts the dialog from the row's current value, or "1" when that is null. The
                // two formatted strings are the on and off commands.
                LedCommandDialog2.newInstance(
                    item.value ?: "1",
                    String.format(lbsOnTemplate, 1),
                    String.format(lbsOnTemplate, 0)
                ) { onLbsDialogResult(it) }.showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }

            19 -> {
                // Falls back to "38" when the row has no value, the same default that
                // onCommandResult shows when a reply lacks "level".
                ShockEditDialog.FACTORY.newInstance(
                    item.value ?: "38",
                    28,
                    50,
                    shockTemplate
                ) {
                    onShockDialogResult(it)
                }.showNow(requireActivity().supportFragmentManager, "EditShockCommandDialog")
            }

            10 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_version),
                    StringUtils.getString(R.string.query_status_desc),
                    R.drawable.ic_cmd_param,
                    "PARAM#",
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            5 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.locate_immediately),
                    StringUtils.getString(R.string.remotely_control_desc),
                    R.drawable.ic_end_command,
                    "LJDW#",
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    /**
     * The chosen value is not read here. Re-querying both keys lets the row refresh from the
     * device's reply instead.
     */
    private fun onLbsDialogResult(value: Int) {
        onPageResumed()
    }

    private fun onShockDialogResult(value: Int) {
        onPageResumed()
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // A reply without paramKv is ignored, so no row changes.
        val kv = commandResult.paramKv ?: return
        // 向硬件设备查询或是下发指令给硬件设备的  应答KV均在此处
        when (commandResult.searchValue) {

            // Compared with the same derived key that onPageResumed queries. A searchValue that
            // matches neither key falls through and does nothing.
            lbsOnTemplate.trimAtPercent().toJsonArray() -> {
                // Passes the raw "on" value, its text from statusText, and 17, the funcType of the
                // LBS row built in getCommands.
                updateHistory(
                    kv["on"],
                    kv["on"].statusText(),
                    17,
                )
            }

            shockTemplate.trimAtPercent().toJsonArray() -> {
                // The display text falls back to "38" when "level" is absent, while the raw value
                // passed first stays null.
                updateHistory(
                    kv["level"],
                    kv["level"] ?: "38",
                    19,
                )
            }
        }
    }

    /**
     * Runs on resume and from both dialog callbacks. The two queries are independent, and
     * onCommandResult sorts their replies by key.
     */
    override fun onPageResumed() {
        //主动查询 开始
        viewModel.queryLastCommand(lbsOnTemplate.trimAtPercent().toJsonArray())
        viewModel.queryLastCommand(shockTemplate.trimAtPercent().toJsonArray())
    }
}
