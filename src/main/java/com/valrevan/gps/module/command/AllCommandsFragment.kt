/*
 * Builds the full command menu for the current tracking device on top of CommandListFragment2.
 * getCommands supplies the rows, and onCommandClick maps a tapped row's funcType to a dialog that
 * carries a '#'-terminated order string. Three rows (wifi, LBS and shock) also show live values:
 * onPageResumed asks the view model for the last command of each keyed type, and onCommandResult
 * writes the returned paramKv values back into the matching row through updateHistory. The
 * settings dialogs call onPageResumed when they finish, so a change re-runs those queries and
 * reloads the scene report.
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
import com.valrevan.gps.module.command.dialog.LedCommandDialog
import com.valrevan.gps.module.command.dialog.LedCommandDialog2
import com.valrevan.gps.module.command.dialog.PowerCommandDialog
import com.valrevan.gps.module.command.dialog.ShockEditDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.statusText

class AllCommandsFragment : CommandListFragment2<FragmentAlarmListBinding>() {
    /**
     * Search keys are the JSON array form of an order name, so listOf("VIBGVALUE") becomes
     * ["VIBGVALUE"]. onCommandResult compares searchValue to these exact strings, so the same
     * strings must be passed to queryLastCommand.
     */
    private var kvShock = JSON.toJSONString(listOf("VIBGVALUE"))
    private var kvLbs = JSON.toJSONString(listOf("LBSON"))
    private var kvWifi = JSON.toJSONString(listOf("WIFION"))

    /**
     * Does nothing when no device is selected; otherwise it reloads the scene report for that
     * device's sceneType and the stored accountCarId.
     */
    private fun refreshDeviceScene() {
        AppStore.currentDevice?.let { device -> viewModel.loadSceneReport(device.sceneType, AppStore.accountCarId) }
    }

    override fun getRecyclerView(): RecyclerView {
        return viewBinding.viewRecycler
    }

    /**
     * Rows appear in this order. The third argument is the funcType that onCommandClick switches
     * on and that updateHistory uses to find a row. The second argument is the value shown before
     * any result arrives, such as "45" for shock sensitivity or the open_sleep text for the two
     * positioning rows.
     */
    override fun getCommands(): List<Command> {
        val result = ArrayList<Command>()
        result.add(Command(StringUtils.getString(R.string.remote_switch), "", 40))
        result.add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
        result.add(Command(StringUtils.getString(R.string.wifi_positioning), StringUtils.getString(R.string.open_sleep), 24))
        result.add(Command(StringUtils.getString(R.string.lbs_positioning), StringUtils.getString(R.string.open_sleep), 17))
        result.add(Command(StringUtils.getString(R.string.shock_sensitivity), "45", 19))
        result.add(Command(StringUtils.getString(R.string.restart), "", 3))
        result.add(Command(StringUtils.getString(R.string.localized_ui_082), "", 4))
        result.add(Command(StringUtils.getString(R.string.query_latitude), "", 6))
        result.add(Command(StringUtils.getString(R.string.query_parameter), "", 7))
        result.add(Command(StringUtils.getString(R.string.query_status), "", 8))
        result.add(Command(StringUtils.getString(R.string.localized_ui_104), "", 9))
        result.add(Command(StringUtils.getString(R.string.query_version), "", 10))
        return result
    }

    /**
     * Results without paramKv are ignored, and so are results whose searchValue matches none of
     * the three keys. Wifi and LBS rows take the "on" value together with its statusText label.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            when (commandResult.searchValue) {
                kvWifi -> {
                    updateHistory(it["on"], statusText(it["on"]), 24)
                }

                kvLbs -> {
                    updateHistory(it["on"], statusText(it["on"]), 17)
                }

                kvShock -> {
                    // A missing level stores null as the value but still shows "45", the same
                    // default that the shock dialog falls back to.
                    updateHistory(it["level"], it["level"] ?: "45", 19)
                }
            }
        }
    }

    /**
     * Each funcType opens its own dialog; a type with no branch does nothing when tapped.
     */
    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            // restart
            3 -> {
                // Status dialogs receive a title, a description, an icon and a fixed order string.
                // showNow commits at once on the activity's fragment manager, so the dialog is
                // attached before this method returns.
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.localized_ui_073),
                    R.drawable.ic_reset_locating,
                    "RESET#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // factory reset
            4 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.localized_ui_082),
                    StringUtils.getString(R.string.localized_ui_083),
                    R.drawable.ic_factory_reset,
                    "FACTORY#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // locate immediately
            5 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.locate_immediately),
                    StringUtils.getString(R.string.remotely_control_desc),
                    R.drawable.ic_locating_now,
                    "LJDW#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // query latitude
            6 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_latitude),
                    StringUtils.getString(R.string.localized_ui_105),
                    2131232232,
                    "WHERE#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // remote switch; state 4 triggers a refresh
            40 -> {
                // PowerCommandDialog gets offlineState from the base class and is shown on the
                // child fragment manager. A callback value of 4 reloads only the scene report and
                // does not repeat the last-command queries.
                PowerCommandDialog.newInstance(offlineState) {
                    if (it == 4) {
                        refreshDeviceScene()
                    }
                }.showNow(childFragmentManager, "RemoteCommandDialog")
            }

            // wifi positioning
            24 -> {
                // When item.value is null, "1" is used. The order strings format to "WIFION,1#"
                // and "WIFION,0#". The listener runs onPageResumed so the row picks up the new
                // state.
                LedCommandDialog.newInstance(
                    on = item.value ?: "1",
                    orderOn = String.format("WIFION,%s#", 1),
                    orderOff = String.format("WIFION,%s#", 0),
                    listener = {
                        onPageResumed()
                    }
                ).showNow(requireActivity().supportFragmentManager, "WifiCommandDialog")
            }

            // lbs positioning
            17 -> {
                // Works like the wifi branch but uses LedCommandDialog2, and its orders format to
                // "LBSON,1#" and "LBSON,0#".
                LedCommandDialog2.newInstance(
                    on = item.value ?: "1",
                    orderOn = String.format("LBSON,%s#", 1),
                    orderOff = String.format("LBSON,%s#", 0),
                    listener = {
                        onPageResumed()
                    }
                ).showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
            }

            // shock sensitivity, range 35..100
            19 -> {
                // Passes the current level (or "45" when it is null), the 35 and 100 limits, and
                // the order template with its %s slot left unfilled for the dialog.
                ShockEditDialog.FACTORY.newInstance(
                    item.value ?: "45",
                    35,
                    100,
                    "VIBGVALUE,%s#",
                    listener = {
                        onPageResumed()
                    }).showNow(requireActivity().supportFragmentManager, "EditShockCommandDialog")
            }

            // query status
            8 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_status),
                    StringUtils.getString(R.string.query_status_desc),
                    R.drawable.ci_disenable_luminanceaverdrawable,
                    "STATUS#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // query version
            10 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_version),
                    StringUtils.getString(R.string.query_version_desc),
                    R.drawable.ci_disenable_localequipaverdrawable,
                    "VERSION#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // query parameter
            7 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.query_parameter),
                    StringUtils.getString(R.string.query_parameter_desc),
                    R.drawable.ci_disenable_filarparamaverdrawable,
                    "PARAM#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // GPRS settings
            9 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.localized_ui_104),
                    StringUtils.getString(R.string.localized_ui_106),
                    R.drawable.ci_disenable_luminaotaverdrawable,
                    "GPRSSET#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // SOS numbers
            2 -> {
                // Both SOS order templates are passed with %s unfilled. Note that getCommands
                // lists no row with funcType 2.
                SosCommandDialog.factory.create("SOS,A,%s#", "SOS,D,%s#").showNow(
                    requireActivity().supportFragmentManager, "SosNumCommandDialog"
                )
            }
        }
    }

    /**
     * onCommandResult matches incoming results against these same three keys. The scene report is
     * reloaded after the three queries are issued.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(kvWifi)
        viewModel.queryLastCommand(kvLbs)
        viewModel.queryLastCommand(kvShock)
        refreshDeviceScene()
    }
}
