/*
 * Shows a fixed list of device commands and opens the matching dialog when one is tapped.
 * getCommands builds the entries, and the third Command argument is the funcType that
 * onCommandClick switches on. Most funcTypes open a CommandStatusDialog with a title, a message,
 * an icon and one of the key strings below. funcType 12 opens a CommandPreviewDialog instead.
 * Every dialog is shown through the activity's fragment manager.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandPreviewDialog
import com.valrevan.gps.module.command.dialog.CommandStatusDialog

class DeviceCommandFragment4 : CommandListFragment2<FragmentAlarmListBinding>() {

    /**
     * Each key is passed as the last argument to CommandStatusDialog.factory.create, one per
     * dialog kind.
     */
    private val wakeKey = "wake"
    private val factoryKey = "FACTORY"
    private val resetKey = "RESET"
    private val srKey = "SR"

    override fun getCommands(): List<Command> {
        // Entries carry an empty second argument, and their funcTypes 5, 3, 12 and 7 must match
        // the branches in onCommandClick.
        val list = arrayListOf<Command>()
        val wake = StringUtils.getString(R.string.locate_immediately)
        list.add(Command(wake, "", 5))
        val restart = StringUtils.getString(R.string.restart)
        list.add(Command(restart, "", 3))
        val power = StringUtils.getString(R.string.gasoline_control)
        list.add(Command(power, "", 12))
        val reboot = StringUtils.getString(R.string.localized_ui_095)
        list.add(Command(reboot, "", 7))
        return list
    }

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun onCommandClick(item: Command) {
        // A funcType with no branch here, for example 40, falls to else and does nothing.
        when (item.funcType) {
            5 -> {
                val title = StringUtils.getString(R.string.locate_immediately)
                val msg = StringUtils.getString(R.string.remotely_control_desc)
                // showNow commits the dialog at once, under the tag IconCommandDialog in the
                // activity's manager rather than the child manager.
                CommandStatusDialog.factory.create(title, msg, R.drawable.ic_command_wake, wakeKey)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            3 -> {
                val title = StringUtils.getString(R.string.restart_this_device)
                val msg = StringUtils.getString(R.string.localized_ui_073)
                CommandStatusDialog.factory.create(title, msg, R.drawable.ic_command_reset, resetKey)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            // funcType 4 opens the factory dialog keyed with factoryKey.
            4 -> {
                val title = StringUtils.getString(R.string.localized_ui_082)
                val msg = StringUtils.getString(R.string.localized_ui_083)
                CommandStatusDialog.factory.create(title, msg, R.drawable.ic_command_factory, factoryKey)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            7 -> {
                val title = StringUtils.getString(R.string.query_parameter)
                val msg = StringUtils.getString(R.string.query_parameter_desc)
                CommandStatusDialog.factory.create(title, msg, R.drawable.ic_command_sr, srKey)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            12 -> {
                // This branch takes fixed arguments 206 and 1 instead of a title and message, and
                // uses its own tag, OilCommandDialog.
                CommandPreviewDialog.factory.create(206, 1)
                    .showNow(requireActivity().supportFragmentManager, "OilCommandDialog")
            }
            else -> {
            }
        }
    }
}
