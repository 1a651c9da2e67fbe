/*
 * Lists three device actions: locate now, restart, and one titled by localized_ui_074. A tap opens
 * an icon dialog with a title, description, icon and fixed command string. Each entry's funcType
 * selects the branch in onCommandClick. The page-resume and command-result hooks are overridden
 * with empty bodies, so this page sends no query on resume and ignores results.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.IconCommandDialog

class LocateRestartCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    /**
     * List order sets display order. The numbers 5, 3 and 42 are the keys that onCommandClick
     * switches on.
     */
    override fun getCommands(): List<Command> {
        val list = mutableListOf<Command>()
        list.add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
        list.add(Command(StringUtils.getString(R.string.restart), "", 3))
        list.add(Command(StringUtils.getString(R.string.localized_ui_074), "", 42))
        return list
    }

    override fun onPageResumed() {

    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            5 -> {
                // Each tap builds a new dialog and adds it at once through showNow. All three
                // branches use the same tag, so the dialogs cannot be told apart by tag.
                IconCommandDialog
                    .newInstance(
                        StringUtils.getString(R.string.locate_immediately),
                        StringUtils.getString(R.string.remotely_control_desc),
                        R.drawable.ic_locate,
                        "CR"
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            3 -> {
                IconCommandDialog
                    .newInstance(
                        StringUtils.getString(R.string.restart_this_device),
                        StringUtils.getString(R.string.localized_ui_073),
                        R.drawable.ic_restart,
                        "RESET"
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // The command string for this entry is passed as it stands, comma included. A funcType
            // other than 5, 3 or 42 falls through the when with no action.
            42 -> {
                IconCommandDialog
                    .newInstance(
                        StringUtils.getString(R.string.localized_ui_074),
                        StringUtils.getString(R.string.localized_ui_075),
                        R.drawable.ic_update,
                        "TC,update123456"
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {

    }
}
