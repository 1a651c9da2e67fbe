/*
 * Offers restart, remote power switch and firmware upgrade commands for the IH11 device, opening
 * one dialog per tapped row. Each row's funcType picks the dialog in onCommandClick. The power
 * dialog receives offlineState and two command strings from DeviceCommandBuilder. onPageResumed
 * asks viewModel for the selected car's scene report each time the page comes back.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.IH11SosNumDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.persistence.AppStore

class IH11CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getCommands() = arrayListOf(
        Command("重启", "", 3),
        Command("远程开关机", "", 40),
        Command("设备升级", "", 42)
    )

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun onCommandResult(commandResult: CommandResult) {

    }

    override fun onPageResumed() {
        // Reloads the stored device, whose remote switch state the power dialog starts from.
        val userSettings = AppStore
        // Nothing is loaded while no car is selected, and a current device without a sceneType
        // falls back to scene 0.
        userSettings.selectedCarId?.let {
            viewModel.loadSceneReport(AppStore.currentDevice?.sceneType ?: 0, it)
        }
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            // The SOS dialog receives two %s format templates and a bare prefix for building its
            // number command.
            2 -> IH11SosNumDialog.create(
                "SOS,%s",
                "SOS,%s",
                "SOS,"
            ).showNow(requireActivity().supportFragmentManager, "SosNumCommandDialog")

            3 -> IconCommandDialog.newInstance(
                "重启此设备",
                "1：远程控制设备关机并重新启动。",
                R.drawable.icon_cmdlist_reboot, "RESET"
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")

            // getSwitchCommands is called with flag 1 and then flag 0, and entry 40 of each map is
            // passed on. A null map or a missing entry becomes an empty string through orEmpty
            // rather than a null.
            40 -> RemoteCommandDialog.newInstance(offlineState, DeviceCommandBuilder.getSwitchCommands(AppStore.pageSize, 1)?.get(40).orEmpty(), DeviceCommandBuilder.getSwitchCommands(AppStore.pageSize, 0)?.get(40).orEmpty())
                .showNow(requireActivity().supportFragmentManager, "RemoteCommandDialog")

            42 -> IconCommandDialog.newInstance(
                "设备升级",
                "1：升级设备固件。",
                R.drawable.icon_cmdlist_reboot, "TC,update123456" //固件升级
            ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
        }
    }
}
