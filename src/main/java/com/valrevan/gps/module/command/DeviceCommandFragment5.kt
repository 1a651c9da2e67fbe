package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandDialog
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.PowerCommandDialog
import com.valrevan.gps.persistence.AppStore

/**
 * Command page of the models CommandListActivity gives no page of their own (422 and 428): restart
 * and locate, then the switch commands DeviceCommandBuilder holds for the model, keyed by funcType.
 */
open class DeviceCommandFragment5 : CommandListFragment2<FragmentAlarmListBinding>() {

    private val switchCommands get() = DeviceCommandBuilder.getSwitchCommands(AppStore.pageSize).orEmpty()

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /** Inflated here: the base finds the binding type only on a direct subclass, and 7 and the alarm page extend this. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAlarmListBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    override fun getCommands(): List<Command> {
        val list = mutableListOf(
            Command(StringUtils.getString(R.string.restart), "", 3),
            Command(StringUtils.getString(R.string.locate_immediately), "", 5)
        )
        switchCommands.keys.filter { it != 3 && it != 5 }.sorted().forEach { list.add(Command("", "", it)) }
        return list
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            // 40 and 41 look their on/off commands up themselves
            40 -> PowerCommandDialog.newInstance(offlineState) { if (it == 4) onPageResumed() }
                .showNow(childFragmentManager, "RemoteCommandDialog")
            41 -> CommandDialog.newInstance(AppStore.currentDevice?.carStatusVo?.defenceStatus ?: 0, 1)
                .showNow(childFragmentManager, "DefenceCommandDialog")
            3 -> CommandStatusDialog.create(
                StringUtils.getString(R.string.restart_this_device),
                StringUtils.getString(R.string.restart_this_device_desc), R.drawable.ic_restart,
                switchCommands[3] ?: "RESET#"
            ).showNow(childFragmentManager, "IconCommandDialog")
            5 -> CommandStatusDialog.create(
                StringUtils.getString(R.string.locate_immediately),
                StringUtils.getString(R.string.remotely_control_desc), R.drawable.bg_tips_locate,
                switchCommands[5] ?: "LJDW#"
            ).showNow(childFragmentManager, "IconCommandDialog")
            else -> switchCommands[item.funcType]?.let {
                CommandStatusDialog.create(item.title, "", R.drawable.ic_restart, it)
                    .showNow(childFragmentManager, "IconCommandDialog")
            }
        }
    }

    /**
     * Reloads the device, whose remote switch state the power dialog starts from.
     */
    override fun onPageResumed() {
        AppStore.currentDevice?.let { viewModel.loadSceneReport(it.sceneType, AppStore.accountCarId) }
    }
}
