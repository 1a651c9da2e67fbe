/*
 * Offers two remote commands, restart with funcType 3 and a remote switch with funcType 40, and
 * opens their dialogs through this fragment's childFragmentManager. The switch dialog reports a
 * result back, and a result of 4 triggers onPageResumed. That method reloads the scene report for
 * the current device through the shared viewModel.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.PowerCommandDialog
import com.valrevan.gps.persistence.AppStore

class RemoteCommandFragment3 : CommandListFragment2<FragmentAlarmListBinding>() {

    /**
     * The funcType values 3 and 40 here must match the branches in onCommandClick.
     */
    override fun getCommands(): List<Command> {
        val data = mutableListOf<Command>()
        val restart = StringUtils.getString(R.string.restart)
        data.add(Command(restart, "", 3))
        val switch = StringUtils.getString(R.string.remote_switch)
        data.add(Command(switch, "", 40))
        return data
    }

    override fun getRecyclerView(): RecyclerView {
        return viewBinding.viewRecycler
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            3 -> {
                val title = StringUtils.getString(R.string.restart_this_device)
                val msg = StringUtils.getString(R.string.restart_this_device_desc)
                // The key is given as the literal "RESET", not through a field.
                CommandStatusDialog.factory.create(title, msg, R.drawable.ic_command_reset, "RESET")
                    .showNow(childFragmentManager, "IconCommandDialog")
            }
            40 -> {
                // offlineState comes from the base class and is passed into the dialog. A null
                // result, or any value other than 4, leaves the page as it is.
                PowerCommandDialog.newInstance(offlineState) {
                    if (it != null && it == 4) {
                        onPageResumed()
                    }
                }.showNow(childFragmentManager, "RemoteCommandDialog")
            }
        }
    }

    override fun onPageResumed() {
        // If no device is current, nothing is reloaded.
        AppStore.currentDevice?.let {
            viewModel.loadSceneReport(it.sceneType, AppStore.accountCarId)
        }
    }
}
