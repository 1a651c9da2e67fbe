/*
 * Builds a three-row remote command menu and opens the dialog that sends the tapped command,
 * dispatching on each row's funcType. Resuming the page reloads the scene report for the current
 * device, and so does a power-dialog result of 4.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.PowerCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog
import com.valrevan.gps.persistence.AppStore

/**
 * 远程指令
 */
class RemoteCommandFragment2 : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView = viewBinding.viewRecycler

    /**
     * Only funcTypes 40, 3 and 5 appear as rows, and the list order is the display order.
     */
    override fun getCommands(): MutableList<Command> {
            val list = arrayListOf<Command>()
            list.add(Command(StringUtils.getString(R.string.remote_switch), "", 40))
            list.add(Command(StringUtils.getString(R.string.restart), "", 3))
            list.add(Command(StringUtils.getString(R.string.locate_immediately), "", 5))
            return list
        }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            40 -> {
                // This dialog is shown on the fragment's own childFragmentManager, while the other
                // branches use the activity's manager. It also receives the inherited
                // offlineState.
                PowerCommandDialog.newInstance(offlineState) {
                    // 4: refresh the device scene after the remote switch
                    if (it == 4) {
                        onPageResumed()
                    }
                }.showNow(childFragmentManager, "RemoteCommandDialog")
            }
            2 -> {
                SosCommandDialog.factory.create("SOS,A,%s#", "SOS,D,%s#")
                    .showNow(
                        requireActivity().supportFragmentManager,
                        "SosNumCommandDialog"
                    )
            }
            5 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.locate_immediately),
                    StringUtils.getString(R.string.remotely_control_desc),
                    2131232249, "LJDW#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
            3 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.localized_ui_073),
                    2131232427, "RESET#"
                ).showNow(
                    requireActivity().supportFragmentManager,
                    "IconCommandDialog"
                )
            }
        }
    }

    /**
     * super runs first. The scene report is then requested only when AppStore.currentDevice is
     * non-null, using that device's sceneType and the stored accountCarId. With no current device,
     * only the base behaviour runs.
     */
    override fun onPageResumed() {
        super.onPageResumed()
        val device = AppStore.currentDevice
        device?.run {
            viewModel.loadSceneReport(sceneType, AppStore.accountCarId)
        }
    }
}
