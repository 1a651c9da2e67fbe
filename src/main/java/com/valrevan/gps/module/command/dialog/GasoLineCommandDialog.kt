/*
 * Switches between cutting off and restoring fuel and power by setting the title, message, icon
 * and orderValue inherited from IconCommandDialog, and sendOrder passes the order to setCommand.
 * onCreate fills in the cut-off content.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import com.valrevan.gps.R
import com.valrevan.gps.widget.CommandPreView

/**
 * 断开/恢复油电
 */
class GasoLineCommandDialog : IconCommandDialog() {

    private var cutOff = 1

    override fun sendOrder(order: String) {
        setCommand(order)
    }

    override fun onPreviewReady(preView: CommandPreView) {
        super.onPreviewReady(preView)
        // cutOff is flipped before the refresh, so starting from 1 the first preview shows the
        // restore content with "RELAY,0#", and each later preview alternates.
        cutOff = if (cutOff == 1) 0 else 1
        refreshContent()
        preView.setPreviewTitle(title).setPreviewMessage(message).setPreviewIcon(size).show()
    }

    fun refreshContent() {
        checked = true
        when (cutOff) {
            // 断开
            1 -> {
                title = "断开油电"
                message = "1：断开油电后，车辆将无法启动。"
                size = R.drawable.ic_volum_big
                orderValue = "RELAY,1#"
            }

            // 恢复
            else -> {
                title = "恢复油电"
                message = "1：恢复油电后，车辆可正常启动。"
                size = R.drawable.ic_volun_small
                orderValue = "RELAY,0#"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshContent()
    }
}
