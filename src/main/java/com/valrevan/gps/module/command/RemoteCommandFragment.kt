/*
 * Lists remote commands whose set depends on AppStore.pageSize, and leaves out the ringtone entry
 * when the value is 421. On every page resume it asks the view model for the last SENALM command.
 * The remote-switch dialog calls back into onRemoteSwitchResult, so a result of 4 repeats that
 * query. Restart and the funcType 53 entry open dialogs with fixed command strings.
 */
package com.valrevan.gps.module.command

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.CommandDialog2
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.PowerCommandDialog
import com.valrevan.gps.persistence.AppStore
import androidx.recyclerview.widget.RecyclerView

class RemoteCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView {
        return viewBinding.viewRecycler
    }

    // 结果为 4 时重新发送 SENALM 查询
    fun onRemoteSwitchResult(value: Int?) {
        // A null value, or any value other than 4, leaves the page as it is. onPageResumed is
        // reused here because its only work is that query.
        if (value != null && value == 4) {
            onPageResumed()
        }
    }

    override fun getCommands(): List<Command> {
        // For example, pageSize 421 gives two entries, restart and remote switch. Any other value
        // gives three, with play ringtone between them.
        return if (AppStore.pageSize == 421) {
            mutableListOf(
                Command(StringUtils.getString(R.string.restart), "", 3),
                Command(StringUtils.getString(R.string.remote_switch), "", 40),
            )
        } else {
            mutableListOf(
                Command(StringUtils.getString(R.string.restart), "", 3),
                Command(StringUtils.getString(R.string.play_ringtone), "", 53),
                Command(StringUtils.getString(R.string.remote_switch), "", 40),
            )
        }
    }

    override fun onPageResumed() {
        // The query argument is the JSON array text of a list of command names, here holding only
        // SENALM.
        viewModel.queryLastCommand(JSON.toJSONString(mutableListOf("SENALM")))
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            3 -> {
                IconCommandDialog
                    .newInstance(
                        StringUtils.getString(R.string.restart_this_device),
                        StringUtils.getString(R.string.restart_this_device_desc),
                        R.drawable.ic_restart,
                        "RESET#"
                    )
                    .showNow(childFragmentManager, "IconCommandDialog")
            }
            53 -> {
                CommandDialog2.newInstance(
                    StringUtils.getString(R.string.find_device),
                    StringUtils.getString(R.string.find_device_desc),
                    R.drawable.ic_find_device, "XZSB#"
                ).showNow(childFragmentManager, "IconCommand2Dialog")
            }
            40 -> {
                // offlineState comes from the base class and is passed to the dialog along with
                // the callback, which takes a nullable Int. Dialogs on this page are added through
                // childFragmentManager.
                PowerCommandDialog.newInstance(offlineState, this::onRemoteSwitchResult)
                    .showNow(childFragmentManager, "RemoteCommandDialog")
            }
        }
    }
}
