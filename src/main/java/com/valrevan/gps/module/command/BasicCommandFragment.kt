/*
 * Offers a short command menu of restart, remote switch and sleep mode on top of
 * CommandListFragment2, and it ignores command results. Restart and the remote switch open dialogs
 * on the child fragment manager. Sleep mode opens SleepTimeFragment2 through ContainerActivity.
 * Resuming the page reloads the current device's scene report.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.PowerCommandDialog
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.persistence.AppStore

internal class BasicCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView {
        return viewBinding.viewRecycler
    }

    override fun getCommands(): List<Command> {
        return listOf(
            Command(StringUtils.getString(R.string.restart), "", 3),
            Command(
                StringUtils.getString(R.string.remote_switch),
                "",
                40
            ),
            Command(
                StringUtils.getString(R.string.sleep_mode),
                "",
                49
            )
        )
    }

    /**
     * Results are dropped because none of these rows shows a value reported back from the device.
     */
    override fun onCommandResult(commandResult: CommandResult) {

    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            // restart
            3 -> {
                // The order string here is "RESET" without the trailing '#' that
                // AllCommandsFragment sends.
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.restart_this_device_desc),
                    R.drawable.ic_reset_locating,
                    "RESET"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
            // remote switch; state 4 triggers a refresh
            40 -> {
                // A callback value of 4 re-runs onPageResumed, which in this fragment only reloads
                // the scene report.
                PowerCommandDialog.newInstance(offlineState) {
                    if (it == 4) {
                        onPageResumed()
                    }
                }.showNow(childFragmentManager, "RemoteCommandDialog")
            }
            // sleep mode
            49 -> {
                // Sleep mode has no dialog; instead ContainerActivity is started with
                // SleepTimeFragment2's class name.
                ContainerActivity.start(
                    mActivity,
                    SleepTimeFragment2::class.java.name
                )
            }
        }
    }

    override fun onPageResumed() {
        // Skipped when no device is selected.
        AppStore.currentDevice?.let { viewModel.loadSceneReport(it.sceneType, AppStore.accountCarId) }
    }

}
