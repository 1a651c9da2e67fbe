/*
 * Shows a one-row command list whose single restart entry opens a status dialog carrying the
 * "RESET" order on the hosting activity's fragment manager.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog

class RestartCommandFragment2 : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView {
        return viewBinding.viewRecycler
    }

    /**
     * Only funcType 3 is listed, so onCommandClick's single branch is the only one a tap can
     * reach.
     */
    override fun getCommands(): List<Command> {
        return listOf(
            Command(StringUtils.getString(R.string.restart), "", 3),
        )
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            // restart
            3 -> {
                // Shown through mActivity's supportFragmentManager rather than the child fragment
                // manager.
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.restart_this_device_desc),
                    R.drawable.ic_reset_locating,
                    "RESET"
                ).showNow(mActivity.supportFragmentManager, "IconCommandDialog")
            }
        }
    }

}
