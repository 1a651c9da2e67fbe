/*
 * Builds the device command menu shown in a RecyclerView and turns each row tap into the dialog or
 * screen that sends its device command. Each Command row carries a numeric funcType: getCommands
 * fixes the rows and their order, and onCommandClick dispatches on the same funcType values. Three
 * rows (19, 35 and 30) also show a current setting. onPageResumed asks the view model for the last
 * command sent under each of three JSON keys. onCommandResult then matches each reply's
 * searchValue against those keys and pushes the reported value back to the matching row.
 */
package com.valrevan.gps.module.command

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CallSettingDialog
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.ShockEditDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog2
import com.valrevan.gps.module.command.dialog.TtsDialog
import com.valrevan.gps.util.statusLabel
import com.valrevan.gps.util.statusText

/**
 * 设备指令列表
 */
class DeviceCommandFragment3 : CommandListFragment2<FragmentAlarmListBinding>() {
    /**
     * Each key is a one-element JSON array; for example, listOf("VIBGVALUE") serializes to
     * ["VIBGVALUE"]. The same string is used both to query and to recognise the reply, so it must
     * equal searchValue exactly.
     */
    private val shockKey = JSON.toJSONString(listOf("VIBGVALUE"))
    private val callKey = JSON.toJSONString(listOf("CALLMODE"))
    private val timingKey = JSON.toJSONString(listOf("TSWITCH"))

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * Row order here is the display order. The third Command argument is the funcType that
     * onCommandClick switches on, and the second is the value text a row shows before any query
     * result arrives.
     */
    override fun getCommands(): MutableList<Command> {
            val list = arrayListOf<Command>()
            list.add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
            list.add(Command(StringUtils.getString(R.string.remote_find), "", 29))
            list.add(Command(StringUtils.getString(R.string.localized_ui_091), "", 34))
            // Starts as the disabled text; when a TSWITCH result arrives, onCommandResult hands
            // statusText of the reported "on" flag to updateHistory for this row.
            list.add(Command(StringUtils.getString(R.string.localized_ui_092), StringUtils.getString(R.string.disable), 30))
            list.add(Command(StringUtils.getString(R.string.localized_ui_093), "", 2))
            list.add(Command(StringUtils.getString(R.string.call_setting), StringUtils.getString(R.string.localized_ui_046), 35))
            // The value 45 matches the fallback used in onCommandResult and when the shock dialog
            // opens, so the row reads the same before a result and after a result that has no
            // level.
            list.add(Command(StringUtils.getString(R.string.shock_sensitivity), "45", 19))
            list.add(Command(StringUtils.getString(R.string.localized_ui_082), "", 4))
            list.add(Command(StringUtils.getString(R.string.restart), "", 3))
            list.add(Command(StringUtils.getString(R.string.query_version), "", 10))
            list.add(Command(StringUtils.getString(R.string.localized_ui_095), "", 7))
            list.add(Command(StringUtils.getString(R.string.query_status), "", 8))
            list.add(Command(StringUtils.getString(R.string.query_sos_number), "", 27))
            list.add(Command(StringUtils.getString(R.string.localized_ui_088), "", 36))
            list.add(Command(StringUtils.getString(R.string.query_location_mode), "", 28))
            list.add(Command(StringUtils.getString(R.string.localized_ui_086), "", 33))
            return list
        }

    /**
     * Results without a parameter map are ignored. For a shock result whose paramKv is {level=60},
     * updateHistory receives "60", "60" and row 19. If the level is missing, the raw value is null
     * while the display text falls back to "45". A searchValue that matches none of the three keys
     * falls through the when and changes nothing.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        when (commandResult.searchValue) {
            shockKey -> updateHistory(
                paramKv["level"],
                paramKv["level"] ?: "45",
                19
            )
            callKey -> updateHistory(
                paramKv["mode"],
                statusLabel(paramKv["mode"]),
                35
            )
            timingKey -> updateHistory(
                paramKv["on"],
                statusText(paramKv["on"]),
                30
            )
        }
    }

    /**
     * Fires three independent queries. Their replies reach onCommandResult in whatever order they
     * arrive, and each is routed by its own key, so the order of these calls does not matter.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(shockKey)
        viewModel.queryLastCommand(callKey)
        viewModel.queryLastCommand(timingKey)
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            2 -> {
                SosCommandDialog2.factory.create("SOS,A,%s#").showNow(
                    requireActivity().supportFragmentManager,
                    "G511SosCommandDialog"
                )
            }
            // Most query and action branches follow this pattern: a title, a description, a fixed
            // number and a complete command string ending in '#', shown under the tag
            // IconCommandDialog. Only those four arguments differ between branches.
            3 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.localized_ui_073),
                    2131232427, "RESET#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
            4 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.localized_ui_082),
                    StringUtils.getString(R.string.localized_ui_083),
                    2131232435, "FACTORY#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
            5 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.locate_immediately),
                    StringUtils.getString(R.string.remotely_control_desc),
                    2131232249, "LJDW#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
            7 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_parameter),
                    StringUtils.getString(R.string.query_parameter_desc),
                    2131232350, "PARAM#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
            8 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_status),
                    StringUtils.getString(R.string.query_status_desc),
                    2131232538, "STATUS#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
            10 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_version),
                    StringUtils.getString(R.string.query_version_desc),
                    2131232604, "VERSION#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
            // Opens on the row's current level, or 45 when the value is null, together with 30,
            // 120 and a template whose %s takes the chosen level. onShockValueChanged is passed as
            // the callback.
            19 -> {
                ShockEditDialog.FACTORY.newInstance(
                    item.value ?: "45", 30, 120, "VIBGVALUE,%s#",
                    ::onShockValueChanged
                )
                    .showNow(
                        requireActivity().supportFragmentManager,
                        "G511SosCommandDialog"
                    )
            }
            27 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_sos_number),
                    StringUtils.getString(R.string.query_sos_number_desc),
                    2131232423, "SOS#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
            28 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_location_mode),
                    StringUtils.getString(R.string.query_location_mode_desc),
                    2131232420, "MODE#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
            29 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.remote_find),
                    StringUtils.getString(R.string.remote_find_desc),
                    2131232421, "SEARCH#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
            // Unlike the other rows, the timing switch opens its own activity instead of a dialog.
            // The row's displayed value still comes from the TSWITCH query made in onPageResumed.
            30 -> {
                ActivityUtils.startActivity(Intent(requireActivity(), TimingSwitchActivity::class.java))
            }
            33 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.localized_ui_086),
                    StringUtils.getString(R.string.localized_ui_087),
                    2131232425, "TSWITCH#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
            34 -> {
                TtsDialog("txtAudioMsg,1,%s").showNow(
                    requireActivity().supportFragmentManager,
                    "TtsCommandDialog"
                )
            }
            // Opens on the row's value and uses "1" only when that value is null; an empty string
            // is passed through unchanged.
            35 -> {
                CallSettingDialog("CALLMODE,%s#", item.value ?: "1").showNow(
                    requireActivity().supportFragmentManager,
                    "CallSettingCommandDialog"
                )
            }
            // This row sends only the bare CALLMODE# string, while row 35 sends CALLMODE with a
            // chosen mode filled into its template.
            36 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.localized_ui_088),
                    StringUtils.getString(R.string.localized_ui_089),
                    2131232419, "CALLMODE#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
        }
    }

    /**
     * Refreshes row 19 by querying the last shock command again. The displayed level therefore
     * comes back through onCommandResult, not straight from the dialog.
     */
    private fun onShockValueChanged(value: Int) {
        viewModel.queryLastCommand(shockKey)
    }
}
