/*
 * Offers restart, fuel and power control, and status query, and each tap opens a dialog chosen by
 * the entry's funcType. Restart and status use an icon dialog with a fixed command string ending
 * in '#'. The fuel and power control entry instead opens a preview dialog built from two numbers
 * rather than a string.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandPreviewDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog

/**
 * 油电控制
 */
class OilCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    /**
     * The funcType values 3, 12 and 8 must stay in step with the branches below. Unmatched values
     * do nothing.
     */
    override fun getCommands(): List<Command> {
        val list = mutableListOf<Command>()
        list.add(Command(StringUtils.getString(R.string.restart), "", 3))
        list.add(Command(StringUtils.getString(R.string.gasoline_control), "", 12))
        list.add(Command(StringUtils.getString(R.string.query_status), "", 8))
        return list
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            3 -> {
                IconCommandDialog
                    .newInstance(
                        StringUtils.getString(R.string.restart_this_device),
                        StringUtils.getString(R.string.localized_ui_073),
                        R.drawable.ic_restart,
                        "RESET#"
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            12 -> {
                // CommandPreviewDialog.create receives 133 and 1. Unlike the other branches, this
                // dialog is shown under the tag OilCommandDialog.
                CommandPreviewDialog
                    .create(
                        133,
                        1
                    )
                    .showNow(requireActivity().supportFragmentManager, "OilCommandDialog")
            }

            // This branch has the same dialog shape as restart and differs only in its text, its
            // icon and the STATUS# command.
            8 -> {
                IconCommandDialog
                    .newInstance(
                        StringUtils.getString(R.string.query_status),
                        StringUtils.getString(R.string.query_status_desc),
                        R.drawable.ic_query_status,
                        "STATUS#"
                    )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }
}
