/*
 * Shows a WIFI on/off selector, sends the chosen order through the inherited setCommand with an
 * "on" flag, then swaps to a prompt view that reports the outcome. newInstance packs the current
 * state and both order strings into arguments, and onCreate reads them back before initView builds
 * the views. The chosen order is kept in pendingOrder so the prompt can resend it. onCommandTick
 * hides the selector and shows the request, and onCommandFinish shows failure or success.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogLedCommandBinding
import com.valrevan.gps.listener.AlarmCommandListener

/**
 * 描述：WIFI定位开关弹框
 */
class WifiCommandDialog : BaseCommandDialog<DialogLedCommandBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(
            on: String,
            orderOn: String,
            orderOff: String,
            listener: AlarmCommandListener?,
        ): WifiCommandDialog {
            return WifiCommandDialog().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putString("parameter_key0", on)
                    putString("parameter_key1", orderOn)
                    putString("parameter_key2", orderOff)
                }
            }
        }
    }

    private var listener: AlarmCommandListener? = null
    /**
     * Only "0" preselects index 1 (off); any other value, including null from a missing argument,
     * preselects index 0.
     */
    private var state: String? = "1"
    private var orderOn: String? = null
    private var orderOff: String? = null

    private var title: String = "WIFI定位"

    /**
     * Holds the last chosen order so the prompt's retry can resend it without asking the user
     * again.
     */
    private var pendingOrder: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            state = it.getString("parameter_key0")
            orderOn = it.getString("parameter_key1")
            orderOff = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.viewLed.setTitle(title)
            .setSelectedIndex(if (state == "0") 1 else 0)
            .setCancelListener { v, index ->
                dismissAllowingStateLoss()
            }.setActionListener { v, index ->
                pendingOrder = if (index == 0) {
                    orderOn
                } else {
                    orderOff
                }
                // A null order sends nothing. The flag is 1 only when the order string equals
                // orderOn, so equal on and off strings would always send 1.
                pendingOrder?.let {
                    setCommand(
                        it,
                        toJsonObject("on", if (it == orderOn) 1 else 0)
                    )
                }
            }.show()
        viewBinding.viewPrompt.setListener {
            // Code 3 resends pendingOrder; every other code reports 0 to the listener and closes
            // the dialog.
            if (it == 3) {
                pendingOrder?.let {
                    setCommand(
                        it,
                        toJsonObject("on", if (it == orderOn) 1 else 0)
                    )
                }
            } else {
                listener?.onResult(0)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCommandFinish(
        type: Int,
        result: String?,
        resultTips: String,
        isOK: Boolean,
    ) {
        super.onCommandFinish(type, result, resultTips, isOK)
        when (type) {
            // Type 3 shows the failure in the prompt and leaves the dialog open, so the user can
            // retry.
            3 -> {
                viewBinding.viewPrompt.showFailure(result, resultTips)
            }
            4 -> {
                viewBinding.viewPrompt.showSuccess(result, resultTips)
                // Only a type 4 result notifies the listener from here.
                listener?.onResult(0)
            }
            else -> {}
        }
    }

    override fun onCommandTick(type: Int) {
        super.onCommandTick(type)
        // The selector stays hidden from the first tick onward.
        viewBinding.viewLed.isVisible = false
        viewBinding.viewPrompt.showRequest(type, title)
    }
}
