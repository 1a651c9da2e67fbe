/*
 * Dialog that switches an LED on or off by sending one of two device commands passed in as
 * arguments. onCreate reads the current state and both orders, and onViewCreated shows a two-item
 * selector preselected from that state. Picking an item stores the chosen order in pendingCommand
 * and sends it. Once ticks arrive, the selector is hidden and the prompt takes over: its retry
 * resends pendingCommand, and success or closing the prompt reports index 0 to the optional
 * listener.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogLedCommandBinding
import com.valrevan.gps.listener.OnIndexSelectedListener

class LedCommandDialog2 : CommandFragment<DialogLedCommandBinding>() {

    /**
     * Command text for selector index 0, with orderOff for index 1, both read from arguments and
     * null when no arguments were set.
     */
    private var orderOn: String? = null
    private var orderOff: String? = null
    private var on: String? = "1"
    private var listener: OnIndexSelectedListener? = null
    private var title = StringUtils.getString(R.string.led_light)
    /**
     * Order most recently chosen in the selector, kept so the prompt's retry can send the same
     * text again.
     */
    private var pendingCommand: String? = null

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            on = getString(PARAM1)
            orderOn = getString(PARAM2)
            orderOff = getString(PARAM3)
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLedSelector()
    }

    private fun showLedSelector() {
        viewBinding.viewLed.run {
            setTitle(title)
            // State "0" preselects index 1. Any other value, including null from a missing
            // argument, preselects index 0.
            setSelectedIndex(if (on == "0") 1 else 0)
            setCancelListener { _, _ ->
                dismissAllowingStateLoss()
            }
            setActionListener { _, i ->
                pendingCommand = if (i == 0) orderOn else orderOff
                pendingCommand?.let {
                    // The JSON flag comes from comparing the text with orderOn, so picking index 0
                    // sends on=1 and index 1 sends on=0.
                    setCommand(it, toJsonObject("on", if (it == orderOn) 1 else 0))
                }
            }
            show()
        }

        viewBinding.viewPrompt.setListener {
            when (it) {
                3 -> pendingCommand?.let {
                    setCommand(it, toJsonObject("on", if (it == orderOn) 1 else 0))
                }
                else -> {
                    // Every prompt code other than 3 notifies the listener with index 0 before
                    // dismissing.
                    listener?.onSelected(0)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    @Override
    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        when (commandType) {
            3 -> viewBinding.viewPrompt.showFailure(result, tips)
            4 -> {
                viewBinding.viewPrompt.showSuccess(result, tips)
                listener?.onSelected(0)
            }
        }
    }

    @Override
    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.viewLed.run {
            visibility = View.GONE
        }
        viewBinding.viewPrompt.showRequest(millis, title)
    }

    companion object {

        private const val PARAM1 = "parameter_key0"
        private const val PARAM2 = "parameter_key1"
        private const val PARAM3 = "parameter_key2"

        @JvmStatic
        fun newInstance(on: String, orderOn: String, orderOff: String, listener: OnIndexSelectedListener?): LedCommandDialog2 {
            val fragment = LedCommandDialog2()
            // The listener is held in a field, not in the arguments Bundle, so only the three
            // strings travel through arguments.
            fragment.listener = listener
            fragment.arguments = Bundle().apply {
                putString(PARAM1, on)
                putString(PARAM2, orderOn)
                putString(PARAM3, orderOff)
            }
            return fragment
        }
    }
}
