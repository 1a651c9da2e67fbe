/*
 * Offers an on/off choice for LBS positioning and sends the matching order taken from the
 * arguments. state sets the first selection: "0" selects index 1, and any other value, null
 * included, selects index 0. An action sends orderOn for index 0 and orderOff otherwise, with an
 * on flag of 1 or 0. Prompt code 3 resends the last selected order. Other prompt codes call the
 * listener with 0 and dismiss, and success for code 4 also calls the listener with 0.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogLedCommandBinding
import com.valrevan.gps.listener.AlarmCommandListener

class LbsCommandDialog : BaseCommandDialog<DialogLedCommandBinding>() {

    private var state: String? = "1"
    private var orderOn: String? = null
    private var orderOff: String? = null
    private var selectedOrder: String? = null
    /**
     * Set directly by create and kept outside the arguments Bundle.
     */
    private var listener: AlarmCommandListener? = null
    private var title = "LBS定位"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            state = getString("parameter_key0")
            orderOn = getString("parameter_key1")
            orderOff = getString("parameter_key2")
        }
    }

    fun initView() {
        viewBinding.apply {
            viewLed
                .setTitle(title)
                .setSelectedIndex(if (state == "0") 1 else 0)
                .setCancelListener { view, code ->
                    dismissAllowingStateLoss()
                }
                .setActionListener { view, code ->
                    // Index 0 is the "on" order, any other index the "off" order
                    selectedOrder = if (code == 0) orderOn else orderOff
                    selectedOrder?.let {
                        // The local shadows the field; the flag is 1 only when the order equals
                        // orderOn, so equal on and off orders would always send 1.
                        val state = if (it == orderOn) 1 else 0
                        setCommand(it, toJsonObject("on", state))
                    }
                }
                .show()
            viewPrompt.setListener { code ->
                when (code) {
                    // selectedOrder is null until an action has been taken, and in that case
                    // nothing is sent.
                    3 -> selectedOrder?.let {
                        val state = if (it == orderOn) 1 else 0
                        setCommand(it, toJsonObject("on", state))
                    }
                    else -> {
                        listener?.onResult(0)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onCommandFinish(code: Int, result: String?, tips: String, extraValid: Boolean) {
        super.onCommandFinish(code, result, tips, extraValid)
        viewBinding.apply {
            when (code) {
                // The listener hears 0 both on success and when the prompt is dismissed.
                4 -> {
                    viewPrompt.showSuccess(result, tips)
                    listener?.onResult(0)
                }
                3 -> {
                    viewPrompt.showFailure(result, tips)
                }
            }
        }
    }

    override fun onCommandTick(code: Int) {
        super.onCommandTick(code)
        viewBinding.apply {
            viewLed.visibility = View.GONE
            viewPrompt.showRequest(code, title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object Factory {
        @JvmStatic
        fun create(
            on: String,
            orderOn: String,
            orderOff: String,
            listener: AlarmCommandListener?
        ) = LbsCommandDialog().apply {
            this.listener = listener
            arguments = Bundle().apply {
                putString("parameter_key0", on)
                putString("parameter_key1", orderOn)
                putString("parameter_key2", orderOff)
            }
        }
    }

}
