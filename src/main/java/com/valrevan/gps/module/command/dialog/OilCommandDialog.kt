/*
 * Builds a confirmation preview for cutting or restoring a vehicle's oil and power supply, filling
 * the title, message, icon and order fields it inherits from the icon dialog.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import com.valrevan.gps.R
import com.valrevan.gps.widget.CommandPreView

class OilCommandDialog : IconCommandDialog() {

    private var oilState = 1

    override fun onPreviewReady(view: CommandPreView) {
        super.onPreviewReady(view)
        // Toggles the state: 0 becomes 1 and any other value becomes 0. Starting from 1, the first
        // preview shows the restore text with CLOSEOIL,0, and a second preview switches back.
        oilState = 1.takeIf { oilState == 0 } ?: 0
        updateContent()
        view.setPreviewTitle(title)
                .setPreviewMessage(message)
                .setPreviewIcon(size)
                .show()
    }

    override fun sendOrder(orderValue: String) {
        setCommand(orderValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateContent()
    }

    /**
     * State 1 fills in the cut-off text and CLOSEOIL,1; any other state fills in the restore text
     * and CLOSEOIL,0.
     */
    private fun updateContent() {
        checked = true
        if (oilState == 1) {
            title = "断开油电"
            message = "1：断开油电后，车辆将无法启动。"
            size = R.drawable.ic_oil_off_32
            orderValue = "CLOSEOIL,1"
        } else {
            title = "恢复油电"
            message = "1：恢复油电后，车辆可正常启动。"
            size = R.drawable.ic_oil_on_32
            orderValue = "CLOSEOIL,0"
        }
    }

}
