/*
 * Builds the list of device commands shown in this tab and maps a tapped row's numeric funcType to
 * a dialog that sends the matching order string. Each time the page resumes it asks the view model
 * for the last result stored under locTypeKey and, when the current device has a scene type, for
 * its scene report. Results come back through onCommandResult, and only the location-type result
 * updates a row (funcType 25) through updateHistory. The location-type dialog queries the same key
 * again when it calls back, so that row refreshes after a change.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.LedCommandDialog3
import com.valrevan.gps.module.command.dialog.PowerCommandDialog
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.toJsonArray

class DeviceCommandFragment2 : CommandListFragment2<FragmentAlarmListBinding>() {
    /**
     * Order strings passed as orderValue to the status dialogs in onCommandClick.
     */
    private var restartValue = "RESET"
    private var locateValue = "C"
    private var factoryResetValue = "FACTORY"
    private var queryParamValue = "SR"
    private var alarmQueryValue = "SENALM?"
    /**
     * The %s is filled with "1" or "0" to form the two orders of the location-type dialog, for
     * example "nmdw,1".
     */
    private var locTypeFormat = "nmdw,%s"
    /**
     * The same value is passed to queryLastCommand and compared by equality with searchValue in
     * onCommandResult, so both paths depend on it.
     */
    private val locTypeKey = toJsonArray("nmdw")

    override fun getRecyclerView(): RecyclerView = viewBinding.viewRecycler

    /**
     * The last argument is the funcType that onCommandClick switches on, so each number needs a
     * matching branch there; rows appear in this order.
     */
    override fun getCommands(): List<Command> = buildList {
        add(Command(StringUtils.getString(R.string.remote_switch), "", 40))
        add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
        // Only this row starts with a label, and it matches what locTypeLabel returns for a
        // missing or non-"0" value.
        add(Command(StringUtils.getString(R.string.locate_type), StringUtils.getString(R.string.localized_ui_098), 25))
        add(Command(StringUtils.getString(R.string.localized_ui_082), "", 4))
        add(Command(StringUtils.getString(R.string.restart), "", 3))
        add(Command(StringUtils.getString(R.string.localized_ui_096), "", 26))
        add(Command(StringUtils.getString(R.string.localized_ui_095), "", 7))
    }

    override fun onPageResumed() {
        // Runs on every resume, not once, so the location-type row reflects the latest stored
        // result after returning to the page.
        viewModel.queryLastCommand(locTypeKey)
        sendSceneCommand()
    }

    private fun sendSceneCommand(){
        // When there is no current device or its sceneType is null, no scene report is requested.
        AppStore.currentDevice?.sceneType?.let {
            viewModel.loadSceneReport(it, AppStore.accountCarId)
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv
        // Results without parameters, or for any other search value, are ignored here.
        if (paramKv != null && commandResult.searchValue == locTypeKey) {
            val value = paramKv["type"]
            // Row 25 is updated with the raw "type" value and its label; a missing key gives null,
            // which locTypeLabel still maps to a label.
            updateHistory(value, locTypeLabel(value), 25)
        }
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            // 远程操作
            40 -> {
                PowerCommandDialog.newInstance(offlineState) {
                    // Only the callback value 4 reloads the scene report; any other value leaves
                    // it unchanged.
                    if (it == 4) {
                        sendSceneCommand()
                    }
                }.showNow(childFragmentManager, "RemoteCommandDialog")
            }
            // 定位
            5 -> {
                // showNow commits the dialog transaction immediately; these dialogs use the
                // activity's fragment manager, while the power dialog uses childFragmentManager.
                CommandStatusDialog.factory
                    .create(
                        StringUtils.getString(R.string.locate_immediately),
                        StringUtils.getString(R.string.remotely_control_desc),
                        R.drawable.ic_device_command_locate,
                        orderValue = locateValue
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            // 定位策略
            25 -> {
                LedCommandDialog3.FACTORY.newInstance(
                    type = item.value ?: "1",
                    orderOn = locTypeFormat.format("1"),
                    orderOff = locTypeFormat.format("0")
                ) {
                    // Querying again after the dialog's callback fetches the new setting, which
                    // returns through onCommandResult.
                    viewModel.queryLastCommand(locTypeKey)
                }.showNow(requireActivity().supportFragmentManager, "LocTypeCommandDialog")
            }
            // 重启
            3 -> {
                CommandStatusDialog.factory
                    .create(
                        StringUtils.getString(R.string.restart_this_device),
                        StringUtils.getString(R.string.localized_ui_073),
                        R.drawable.ic_device_command_restart,
                        orderValue = restartValue,
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            // 恢复出厂
            4 -> {
                CommandStatusDialog.factory
                    .create(
                        StringUtils.getString(R.string.localized_ui_082),
                        StringUtils.getString(R.string.localized_ui_083),
                        R.drawable.ic_device_command_factory,
                        orderValue = factoryResetValue,
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            // 报警设置
            26 -> {
                CommandStatusDialog.factory
                    .create(
                        StringUtils.getString(R.string.localized_ui_096),
                        StringUtils.getString(R.string.localized_ui_097),
                        R.drawable.ic_device_command_alarm_settings,
                        orderValue = alarmQueryValue
                    ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            // 查询参数
            7 -> {
                CommandStatusDialog.factory
                    .create(
                        title = StringUtils.getString(R.string.query_parameter),
                        message = StringUtils.getString(R.string.query_parameter_desc),
                        icon = R.drawable.ic_device_command_query_param,
                        orderValue = queryParamValue
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    /**
     * Null or "" gives localized_ui_098, "0" gives localized_ui_099, and any other value, such as
     * "1", also gives localized_ui_098.
     */
    private fun locTypeLabel(value: String?) = when {
        value.isNullOrEmpty() -> StringUtils.getString(R.string.localized_ui_098)
        value == "0" -> StringUtils.getString(R.string.localized_ui_099)
        else -> StringUtils.getString(R.string.localized_ui_098)
    }
}
