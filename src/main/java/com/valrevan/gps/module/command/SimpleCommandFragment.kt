/*
 * Shows four commands and opens the matching dialog for each one: locate, factory, restart, and
 * the one under localized_ui_095. getCommands gives each entry a funcType of 5, 4, 3 or 7.
 * onCommandClick switches on that funcType to pick the title, message, icon and key for a
 * CommandStatusDialog, which is shown in the activity's fragment manager.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog

class SimpleCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    /**
     * These keys go as the last argument to CommandStatusDialog.factory.create, so each dialog
     * kind gets its own key.
     */
    private val wakeKey = "wake"
    private val factoryKey = "FACTORY"
    private val resetKey = "RESET"
    private val srKey = "SR"

    override fun getCommands(): List<Command> {
        // List order is the order in which entries are added, and each funcType needs a branch
        // below to react to taps.
        val list = arrayListOf<Command>()
        val wake = StringUtils.getString(R.string.locate_immediately)
        list.add(Command(wake, "", 5))
        val factory = StringUtils.getString(R.string.localized_ui_082)
        list.add(Command(factory, "", 4))
        val restart = StringUtils.getString(R.string.restart)
        list.add(Command(restart, "", 3))
        val reboot = StringUtils.getString(R.string.localized_ui_095)
        list.add(Command(reboot, "", 7))
        return list
    }

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    override fun onCommandClick(item: Command) {
        // Any funcType outside 5, 3, 4 and 7 falls to the empty else and is ignored.
        when (item.funcType) {
            5 -> {
                val title = StringUtils.getString(R.string.locate_immediately)
                val msg = StringUtils.getString(R.string.remotely_control_desc)
                // showNow commits the dialog at once in the activity's manager, under the tag
                // IconCommandDialog.
                CommandStatusDialog.factory.create(title, msg, R.drawable.ic_command_wake, wakeKey)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            3 -> {
                val title = StringUtils.getString(R.string.restart_this_device)
                val msg = StringUtils.getString(R.string.localized_ui_073)
                CommandStatusDialog.factory.create(title, msg, R.drawable.ic_command_reset, resetKey)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            // The factory entry reuses localized_ui_082, the label from getCommands, as its dialog
            // title.
            4 -> {
                val title = StringUtils.getString(R.string.localized_ui_082)
                val msg = StringUtils.getString(R.string.localized_ui_083)
                CommandStatusDialog.factory.create(title, msg, R.drawable.ic_command_factory, factoryKey)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            // funcType 7 is listed as localized_ui_095 but opens a dialog titled with
            // query_parameter and keyed with srKey.
            7 -> {
                val title = StringUtils.getString(R.string.query_parameter)
                val msg = StringUtils.getString(R.string.query_parameter_desc)
                CommandStatusDialog.factory.create(title, msg, R.drawable.ic_command_sr, srKey)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            else -> {
            }
        }
    }
}
