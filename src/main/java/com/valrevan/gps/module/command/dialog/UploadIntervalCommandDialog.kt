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
        with(vb) {
            when (p0?.id) {}
        }
    }

    override fun onCommandSent(timeOut: Int) {
        super.onCommandSent(timeOut)
        vb.viewPrompt.showSending(timeOut, "上传间隔")
    }

    override fun onCommandResult(status: Int, way: String?, tips: String, isReceived: Boolean) {
        super.onCommandResult(status, way, tips, isReceived)
        // Status 3 shows the device reply and 4 the timeout. Other statuses change nothing here.
        when (status) {
            3 -> {
                vb.viewPrompt.showDeviceResponse(way, tips)
            }
            4 -> {
                vb.viewPrompt.showTimeoutResponse(way, tips)
            }
        }
    }
}
