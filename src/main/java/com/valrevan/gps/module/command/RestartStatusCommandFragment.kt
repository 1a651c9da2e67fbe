/*
 * Lists a restart entry and a status-query entry, and opens an icon dialog with a fixed command
 * string for the one tapped. The page-resume and command-result hooks are overridden with empty
 * bodies, so nothing is queried on resume and results are not handled here.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.IconCommandDialog

class RestartStatusCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    /**
     * funcType 3 and 8 select the branches in onCommandClick. These values match the restart and
     * status entries on the other command pages, but the command strings sent here differ.
     */
    override fun getCommands(): List<Command> {
        val list = mutableListOf<Command>()
        list.add(Command(StringUtils.getString(R.string.restart), "", 3))
        list.add(Command(StringUtils.getString(R.string.query_status), "", 8))
        return list
    }

    override fun onPageResumed() {

    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            // Shown through the activity's supportFragmentManager, so the activity hosts the
            // dialog rather than this fragment.
            3 -> {
                IconCommandDialog
                    .newInstance(
                        StringUtils.getString(R.string.restart_this_device),
                        StringUtils.getString(R.string.restart_this_device_desc),
                        R.drawable.ic_restart,
                        "CQ"
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // The status query sends "CXWL".
            8 -> {
                IconCommandDialog
                    .newInstance(
                        StringUtils.getString(R.string.query_status),
                        StringUtils.getString(R.string.query_status_desc),
                        R.drawable.ic_query_status,
                        "CXWL"
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {

    }
}
