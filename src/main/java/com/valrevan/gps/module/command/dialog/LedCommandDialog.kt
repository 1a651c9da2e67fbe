/*
 * Shows an on/off choice for the automatic LED setting and sends the chosen order through
 * setCommand. newInstance packs the current state and the two order strings into the arguments
 * bundle, and onCreate reads them back before onViewCreated builds the selector. Picking an option
 * sends its order with an "on" flag and keeps it for retry. onCommandTick hides the selector and
 * shows the countdown prompt, and onCommandFinish shows failure or success. A prompt retry resends
 * the kept order; any other prompt result reports index 0 to the listener and closes.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogLedCommandBinding
import com.valrevan.gps.listener.OnIndexSelectedListener

class LedCommandDialog : CommandFragment<DialogLedCommandBinding>() {
    /**
     * Defaults to "1", which opens the selector on index 0; onCreate replaces it with the argument
     * value, which may be null.
     */
    private var onState: String? = "1"
    private var orderOn: String? = null
    private var orderOff: String? = null
    private var selectedOrder: String? = null
    private var listener: OnIndexSelectedListener? = null
    private val title: String = StringUtils.getString(R.string.auto_led)

    companion object {
        // The listener is set on the instance and is not put in the bundle, so it is not restored
        // if the fragment is recreated from its arguments.
        @JvmStatic
        fun newInstance(
            on: String,
            orderOn: String,
            orderOff: String,
            listener: OnIndexSelectedListener?
        ): LedCommandDialog =
            LedCommandDialog().also { dialog ->
                dialog.listener = listener
                // These keys must match the ones read in onCreate.
                val args = Bundle()
                args.putString("parameter_key0", on)
                args.putString("parameter_key1", orderOn)
                args.putString("parameter_key2", orderOff)
                dialog.arguments = args
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLedView()
    }

    private fun showLedView() {
        with(viewBinding) {
            viewLed
                .setTitle(title)
                .setSelectedIndex(if (onState == "0") 1 else 0)
                .setCancelListener(this@LedCommandDialog::dismissDialog)
                .setActionListener(this@LedCommandDialog::onOptionSelected)
                .show()
            viewPrompt.setListener(this@LedCommandDialog::onPromptResult)
        }
    }

    private fun dismissDialog(view: View, index: Int) {
        dismissAllowingStateLoss()
    }

    private fun onOptionSelected(view: View, index: Int) {
        // Index 0 maps to orderOn and any other index to orderOff; the choice is kept for the
        // retry path.
        selectedOrder = if (index == 0) orderOn else orderOff
        selectedOrder?.let {
            // The flag is 1 only when the chosen string equals orderOn, so if both order strings
            // are equal the off option also sends 1.
            setCommand(it, toJsonObject("on", if (it == orderOn) 1 else 0))
        }
    }

    private fun onPromptResult(type: Int) {
        when (type) {
            3 -> { // retry
                // Retry does nothing if no option has been picked yet.
                selectedOrder?.let {
                    setCommand(it, toJsonObject("on", if (it == orderOn) 1 else 0))
                }
            }

            else -> { // cancel
                listener?.onSelected(0)
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so onState already holds the argument value when
        // showLedView reads it.
        arguments?.apply {
            onState = getString("parameter_key0")
            orderOn = getString("parameter_key1")
            orderOff = getString("parameter_key2")
        }
    }

    override fun onCommandFinish(
        commandType: Int,
        result: String?,
        tips: String,
        reply: Boolean
    ) {
        super.onCommandFinish(commandType, result, tips, reply)
        with(viewBinding) {
            when (commandType) {
                3 -> {
                    viewPrompt.showFailure(result, tips)
                }

                4 -> {
                    viewPrompt.showSuccess(result, tips)
                    // Only success reports to the listener, with the same index 0 that the cancel
                    // path sends.
                    listener?.onSelected(0)
                }

                else -> {}
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        with(viewBinding) {
            // Each tick hides the selector so that only the countdown prompt is visible.
            viewLed.setVisibility(View.GONE)
            viewPrompt.showRequest(millis, title)
        }
    }
}
