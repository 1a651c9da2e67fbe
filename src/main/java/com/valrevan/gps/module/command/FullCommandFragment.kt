/*
 * Builds the full command list and maps each clicked entry to a dialog that sends either a fixed
 * command string or a formatted one. Two entries, LBS (17) and vibration sensitivity (19), show
 * live values. onPageResumed and the two setting callbacks ask the viewModel for the last command
 * matching lbsSearchKey or vibrationSearchKey. onCommandResult then writes the returned parameters
 * into the matching row through updateHistory, using the same numbers 17 and 19. All other entries
 * only open a confirmation-style dialog.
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
import com.valrevan.gps.module.command.dialog.SosCommandDialog2
import com.valrevan.gps.util.statusText
import com.valrevan.gps.util.toJsonArray

/**
 * 全量命令
 */
class FullCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler
    /** 重启 */
    private var restartCommand = "RESET#"
    /** 恢复出厂 */
    private var factoryResetCommand = "FACTORY#"
    /** 批量读取终端参数 */
    private var paramQueryCommand = "PARAM#"
    /** 单次定位 */
    private var locateCommand = "LJDW#"
    /** 设置 LBS 开关 */
    private var lbsOnFormat = "LBSON,%s#"
    /** 终端版本 */
    private var versionQueryCommand = "VERSION#"
    /** 状态查询 */
    private var statusQueryCommand = "STATUS#"
    /** SOS 号码 */
    private var sosQueryCommand = "SOS#"
    /** 查询定位模式 */
    private var locationModeCommand = "MODE#"
    /** 振动感应灵敏度 */
    private var vibrationFormat = "VIBGVALUE,%s#"

    /**
     * These keys are compared by equality with CommandResult.searchValue in onCommandResult, so
     * they must be built the same way as the keys passed to queryLastCommand.
     */
    private val lbsSearchKey = toJsonArray("LBSON")
    private val vibrationSearchKey = toJsonArray("VIBGVALUE")

    /**
     * Entries appear in the order they are added. The number on each entry selects the branch in
     * onCommandClick, and 17 and 19 also tie results back to their rows.
     */
    override fun getCommands(): List<Command> {
        val commands = ArrayList<Command>()
        commands.add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
        commands.add(Command(StringUtils.getString(R.string.localized_ui_093), "", 2))
        // The LBS row starts with the open_sleep text until a query result replaces it through
        // updateHistory.
        commands.add(Command(StringUtils.getString(R.string.lbs_positioning), StringUtils.getString(R.string.open_sleep), 17))
        // The vibration row starts at "45", which is also the dialog's default when the value is
        // null.
        commands.add(Command(StringUtils.getString(R.string.shock_sensitivity), "45", 19))
        commands.add(Command(StringUtils.getString(R.string.localized_ui_082), "", 4))
        commands.add(Command(StringUtils.getString(R.string.restart), "", 3))
        commands.add(Command(StringUtils.getString(R.string.query_version), "", 10))
        commands.add(Command(StringUtils.getString(R.string.localized_ui_095), "", 7))
        commands.add(Command(StringUtils.getString(R.string.query_status), "", 8))
        commands.add(Command(StringUtils.getString(R.string.query_sos_number), "", 27))
        commands.add(Command(StringUtils.getString(R.string.query_location_mode), "", 28))
        return commands
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // If the result has no parameter map, nothing is updated.
        val paramKv = commandResult.paramKv ?: return
        // The branch is chosen by which search key the result carries. For example, an LBS result
        // with on=1 updates row 17 with the raw value and its statusText label.
        if (commandResult.searchValue == lbsSearchKey) {
            updateHistory(paramKv["on"], statusText(paramKv["on"]), 17)
        } else if (commandResult.searchValue == vibrationSearchKey) {
            // A missing level leaves row 19 unchanged. For example, level 60 updates row 19 with
            // 60 and the text "60".
            paramKv["level"]?.let { updateHistory(it, it.toString(), 19) }
        }
    }

    /**
     * 点击命令对应的操作
     */
    override fun onCommandClick(item: Command) {
        // The dialogs here use the activity's supportFragmentManager, not childFragmentManager. A
        // funcType without a branch is ignored.
        when (item.funcType) {
            5 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.locate_immediately),
                    StringUtils.getString(R.string.remotely_control_desc),
                    R.drawable.cmd_dwsb, locateCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            2 -> {
                // The SOS dialog receives the template with its %s placeholder still unfilled.
                val dialog = SosCommandDialog2.factory.create("SOS,A,%s#")
                dialog.showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }
            17 -> {
                // The current value defaults to "1" when null. The on and off commands are
                // preformatted as "LBSON,1#" and "LBSON,0#".
                val dialog = LedCommandDialog2.newInstance(
                    item.value ?: "1",
                    String.format(lbsOnFormat, "1"),
                    String.format(lbsOnFormat, "0")
                ) {
                    sendLbsCommand(this, it)
                }
                dialog.showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }
            19 -> {
                // The level defaults to 45 and is bounded from 30 to 120. The dialog receives the
                // raw "VIBGVALUE,%s#" format, not a filled command.
                ShockEditDialog.FACTORY.newInstance(
                    level = item.value ?: "45",
                    minLevel = 30,
                    maxLevel = 120,
                    orderValue = vibrationFormat
                ) {
                    sendVibrationCommand(this, it)
                }.showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
            }
            4 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.localized_ui_082),
                    StringUtils.getString(R.string.localized_ui_083),
                    2131232435, factoryResetCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            3 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.localized_ui_073),
                    R.drawable.cmd_reset, restartCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            10 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_version),
                    StringUtils.getString(R.string.query_version_desc),
                    R.drawable.cmd_version, versionQueryCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            7 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_parameter),
                    StringUtils.getString(R.string.query_parameter_desc),
                    R.drawable.cmd_param, paramQueryCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            8 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_status),
                    StringUtils.getString(R.string.query_status_desc),
                    R.drawable.cmd_sos, statusQueryCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            27 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_sos_number),
                    StringUtils.getString(R.string.query_sos_number_desc),
                    R.drawable.cmd_lbs_onoff, sosQueryCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            28 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_location_mode),
                    StringUtils.getString(R.string.query_location_mode_desc),
                    R.drawable.cmd_pos_mode, locationModeCommand
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    /**
     * Each resume re-requests both live values, one query per search key that onCommandResult
     * checks for.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(lbsSearchKey)
        viewModel.queryLastCommand(vibrationSearchKey)
    }

    /**
     * LBS 设置对话框回调：重新查询 LBS 状态
     */
    fun sendLbsCommand(fragment: FullCommandFragment, newValue: Int) {
        // The new value is not written to the row directly. Instead, the last LBS command is
        // queried again through the fragment passed in.
        fragment.viewModel.queryLastCommand(fragment.lbsSearchKey)
    }

    /**
     * 灵敏度设置对话框回调：重新查询灵敏度
     */
    fun sendVibrationCommand(fragment: FullCommandFragment, newValue: Int) {
        // As with LBS, the vibration row is refreshed by querying the last command for
        // vibrationSearchKey.
        fragment.viewModel.queryLastCommand(fragment.vibrationSearchKey)
    }
}
