/*
 * Shows a single remote-capture entry. Once the user confirms, it opens a wait dialog that carries
 * the capture command string with order type 5.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.alarm.CommandWaitDialog
import com.valrevan.gps.util.DeviceActionUtils

/**
 * 抓拍
 */
class CaptureCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    /**
     * Builds a fresh one-item list on each call. The 43 here must match the branch in
     * onCommandClick, or a tap does nothing.
     */
    override fun getCommands(): List<Command> {
        val list = mutableListOf<Command>()
        list.add(Command(StringUtils.getString(R.string.remote_capture), "", 43))
        return list
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            43 -> {
                DeviceActionUtils.showConfirmDialog(
                    mActivity,
                    StringUtils.getString(R.string.remote_capture_desc),
                    positiveStr = StringUtils.getString(R.string.remote_capture),
                ) {
                    // Runs only from the confirm dialog's positive action. The wait dialog is
                    // added through childFragmentManager, so this fragment hosts it.
                    CommandWaitDialog(
                        captureCommand,
                        null,
                        orderType = 5
                    ).showNow(childFragmentManager, "AlarmCommandDialog")
                }
            }
        }
    }

    companion object {
        val captureCommand = "CAPTURE#808:1"
    }
}
