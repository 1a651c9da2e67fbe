package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import com.valrevan.gps.R
import com.valrevan.gps.widget.CommandPreView

/**
 * 断开/恢复油电
 */
class GasoLineCommandDialog : IconCommandDialog() {

    /**
     * 1 means cut off. Any other value means restore.
     */
    private var cutOff = 1

    override fun sendOrder(order: String) {
        sendCommand(order)
    }

    override fun onPreviewReady(preView: CommandPreView) {
        super.onPreviewReady(preView)
        // Each preview flips the state before building its content. onCreate prepared cut-off (1),
        // so the first preview shows restore (0).
        cutOff = if (cutOff == 1) 0 else 1
        refreshContent()
        preView.setTitle(getTitle()).setMessage(getMessage()).setIcon(getSize()).show()
    }

    fun refreshContent() {
        // Title, message, icon and order are always replaced together, so the preview never mixes
        // the two states.
        setChecked(true)
        when (cutOff) {
            // 断开
            1 -> {
                setTitle("断开油电")
                setMessage("1：断开油电后，车辆将无法启动。")
                setSize(R.drawable.ic_volum_big)
                setOrderValue("RELAY,1#")
            }

            // 恢复
            else -> {
                setTitle("恢复油电")
                setMessage("1：恢复油电后，车辆可正常启动。")
                setSize(R.drawable.ic_volun_small)
                setOrderValue("RELAY,0#")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshContent()
    }
}
