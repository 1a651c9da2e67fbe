/*
 * Shows a single restart row, and a tap opens a CommandStatusDialog that sends "RESET". On resume
 * it loads the scene report for the current device rather than querying a last command.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.persistence.AppStore

class RestartCommandFragment3 : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView = viewBinding.viewRecycler

    override fun getCommands(): List<Command> = mutableListOf(
        Command(
            StringUtils.getString(R.string.restart),
            "",
            3,
        ),
    )

    override fun onCommandClick(item: Command) {

        when (item.funcType) {

            3 -> {
                // Shown through childFragmentManager, so the dialog is owned by this fragment
                // rather than by the activity.
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.restart_this_device_desc),
                    R.drawable.ic_cmd_status,
                    "RESET"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }

        }

    }

    override fun onPageResumed() {
        // Nothing is loaded when no device is current. Otherwise the device's sceneType and the
        // stored accountCarId are passed.
        AppStore.currentDevice?.let {
            viewModel.loadSceneReport(it.sceneType, AppStore.accountCarId)
        }
    }
}
