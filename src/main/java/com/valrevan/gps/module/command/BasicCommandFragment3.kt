/*
 * Builds the basic command list and opens one dialog per clicked command. getCommands always
 * offers restart and remote switch, and adds play ringtone between them only when
 * AppStore.pageSize equals 417. onCommandClick picks the dialog from the item's funcType: a status
 * dialog sending "RESET#", a power dialog, or a command dialog sending "XZSB#". The power dialog
 * reports back through onRemoteSwitchResult, which re-runs onPageResumed.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandDialog2
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.PowerCommandDialog
import com.valrevan.gps.persistence.AppStore

/**
 * 当 [AppStore.pageSize] 为 417 时额外提供播放铃声命令
 */
class BasicCommandFragment3 : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView = viewBinding.viewRecycler

    /**
     * The list order is the display order. For example, pageSize 417 gives three entries (restart,
     * play ringtone, remote switch), and any other value gives two. Each entry's number must match
     * a branch in onCommandClick.
     */
    override fun getCommands(): List<Command> = if (AppStore.pageSize == 417) {
            listOf(
                Command(StringUtils.getString(R.string.restart), "", 3),
                Command(StringUtils.getString(R.string.play_ringtone), "", 53),
                Command(StringUtils.getString(R.string.remote_switch), "", 40)
            )
        } else {
            listOf(
                Command(StringUtils.getString(R.string.restart), "", 3),
                Command(StringUtils.getString(R.string.remote_switch), "", 40)
            )
        }

    /**
     * 点击命令对应的操作
     */
    override fun onCommandClick(item: Command) {
        // There is no else branch, so a funcType other than 3, 40 or 53 does nothing.
        when (item.funcType) {
            3 -> {
                CommandStatusDialog.factory.create(
                    StringUtils.getString(R.string.restart_this_device),
                    StringUtils.getString(R.string.restart_this_device_desc),
                    R.drawable.cmd_reset,
                    "RESET#"
                ).showNow(childFragmentManager, "IconCommandDialog")
            }
            40 -> {
                // The dialog receives the fragment's offlineState, and its result goes to
                // onRemoteSwitchResult.
                PowerCommandDialog.newInstance(offlineState) {
                    onRemoteSwitchResult(this, it)
                }.showNow(childFragmentManager, "RemoteCommandDialog")
            }
            53 -> {
                CommandDialog2.newInstance(
                    StringUtils.getString(R.string.find_device),
                    StringUtils.getString(R.string.find_device_desc),
                    R.drawable.cmd_timezone,
                    "XZSB#"
                ).showNow(childFragmentManager, "IconCommand2Dialog")
            }
        }
    }

    /**
     * 远程开关对话框的回调：结果为 4 时调用 [onPageResumed]
     */
    private fun onRemoteSwitchResult(fragment: BasicCommandFragment3, integer: Int?) {
        // Only a result of 4 triggers a page refresh. A null result or any other value is ignored.
        when (integer) {
            4 -> fragment.onPageResumed()
        }
    }
}
