/*
 * Drives only the prompt view from the base dialog's command callbacks for the upload interval
 * setting, first showing a sending state with the timeout and then a response.
 */
package com.valrevan.gps.module.command.dialog

import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogUploadIntervalBinding

/**
 * 上传间隔
 */
class UploadIntervalCommandDialog : BaseCommandDialog<DialogUploadIntervalBinding>(),
    View.OnClickListener {

    override fun onClick(p0: View?) {
        with(viewBinding) {
            when (p0?.id) {}
        }
    }

    override fun onCommandTick(timeOut: Int) {
        super.onCommandTick(timeOut)
        viewBinding.viewPrompt.showSending(timeOut, "上传间隔")
    }

    override fun onCommandFinish(status: Int, way: String?, tips: String, isReceived: Boolean) {
        super.onCommandFinish(status, way, tips, isReceived)
        // Status 3 shows the device response and 4 the timeout response; other statuses change
        // nothing.
        when (status) {
            3 -> {
                viewBinding.viewPrompt.showDeviceResponse(way, tips)
            }
            4 -> {
                viewBinding.viewPrompt.showTimeoutResponse(way, tips)
            }
        }
    }
}
