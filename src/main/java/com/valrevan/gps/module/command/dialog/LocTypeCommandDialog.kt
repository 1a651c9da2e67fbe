/*
 * Lets the user choose whether positioning prefers GPS or WIFI, then sends the matching device
 * order. The factory puts the current type and the two order strings into the fragment arguments,
 * and onCreate copies them into fields before onViewCreated builds the views. Picking an option
 * stores pendingOrder and sends it. The base class then calls onCommandTick and onCommandFinish,
 * which replace the selector with a prompt showing progress, failure or success.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogLedCommandBinding
import com.valrevan.gps.listener.AlarmCommandListener

class LocTypeCommandDialog : BaseCommandDialog<DialogLedCommandBinding>() {

    var title = "定位方式"
    var typeValue: String? = "1"
    var orderOn: String? = null
    var orderOff: String? = null
    var pendingOrder: String? = null
    private var listener: AlarmCommandListener? = null

    companion object {
        @JvmStatic
        fun newInstance(type: String, orderOn: String, orderOff: String, listener: AlarmCommandListener?) =
            LocTypeCommandDialog().also {
                it.listener = listener
                it.arguments = Bundle().apply {
                    putString("parameter_key0", type)
                    putString("parameter_key1", orderOn)
                    putString("parameter_key2", orderOff)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            typeValue = it.getString("parameter_key0")
            orderOn = it.getString("parameter_key1")
            orderOff = it.getString("parameter_key2")
        }
    }

    private fun initView() {
        viewBinding.viewLed.setTitle(title)
                .setOpenText("优先GPS")
                .setCloseText("优先WIFI")
                .setSelectedIndex(if (typeValue == "0") 1 else 0)
                .setCancelListener { v, i -> dismissAllowingStateLoss() }
                .setActionListener { v, i ->
                    pendingOrder = if (i == 0) orderOn else orderOff
                    pendingOrder?.let { order ->
                        setCommand(order, toJsonObject("type", if (order == orderOn) 1 else 0))
                    }
                }
                .show()

        viewBinding.viewPrompt.setListener {
            when (it) {
                // Prompt event 3 resends the last pending order; nothing is sent if no option has
                // been chosen yet.
                3 -> {
                    pendingOrder?.let { order ->
                        setCommand(order, toJsonObject("type", if (order == orderOn) 1 else 0))
                    }
                }
                else -> {
                    // Every other prompt event reports result 0 and closes the dialog.
                    listener?.onResult(0)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCommandTick(sendCmdId: Int) {
        super.onCommandTick(sendCmdId)
        viewBinding.apply {
            // The selector is hidden once a send is in progress, so the prompt takes over the
            // dialog.
            viewLed.visibility = View.GONE
            viewPrompt.showRequest(sendCmdId, title)
        }
    }

    override fun onCommandFinish(
        sendCmdId: Int,
        gpsId: String?,
        msg: String,
        isReceiveSub: Boolean
    ) {
        super.onCommandFinish(sendCmdId, gpsId, msg, isReceiveSub)
        viewBinding.apply {
            // Id 3 shows the failure and leaves the prompt open, where event 3 can resend; id 4
            // shows success and reports 0 to the listener; any other id changes nothing.
            when (sendCmdId) {
                3 -> {
                    viewPrompt.showFailure(gpsId, msg)
                }
                4 -> {
                    viewPrompt.showSuccess(gpsId, msg)
                    listener?.onResult(0)
                }
                else -> {
                }
            }
        }
    }

}
