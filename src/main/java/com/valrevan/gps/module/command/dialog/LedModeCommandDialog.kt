/*
 * Dialog that sends one of two LED mode commands given as arguments. The state and the two orders
 * come from arguments in onCreate, and the selector is shown in onViewCreated with the item for
 * that state selected. Choosing an item saves its order in pendingCommand and sends it at once.
 * While the command runs, the selector is hidden behind the prompt, whose code 3 resends the saved
 * order; success, or any other prompt code, calls the optional listener with 0.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogLedCommandBinding
import com.valrevan.gps.listener.OnIndexSelectedListener

class LedModeCommandDialog : CommandFragment<DialogLedCommandBinding>() {

    private var orderOn: String? = null
    private var orderOff: String? = null
    /**
     * Default "1" is overwritten in onCreate whenever arguments exist, even with null if PARAM1 is
     * missing.
     */
    private var on: String? = "1"
    private var listener: OnIndexSelectedListener? = null
    private var title = StringUtils.getString(R.string.led_mode)
    /**
     * Holds the last order sent from the selector so the prompt's retry needs no new selection.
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
            // Index 1 is selected only for state "0", and null or any other text selects index 0.
            setSelectedIndex(if (on == "0") 1 else 0)
            setCancelListener { _, _ ->
                dismissAllowingStateLoss()
            }
            setActionListener { _, i ->
                pendingCommand = if (i == 0) orderOn else orderOff
                pendingCommand?.let {
                    // The on flag is 1 exactly when the text equals orderOn. For example, choosing
                    // index 1 sends orderOff with on=0.
                    setCommand(it, toJsonObject("on", if (it == orderOn) 1 else 0))
                }
            }
            show()
        }

        viewBinding.viewPrompt.setListener {
            when (it) {
                // Retry does nothing if no item has been chosen yet, since pendingCommand is still
                // null.
                3 -> pendingCommand?.let {
                    setCommand(it, toJsonObject("on", if (it == orderOn) 1 else 0))
                }
                else -> {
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
                // The listener hears about success here, while failure only updates the prompt.
                listener?.onSelected(0)
            }
        }
    }

    @Override
    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.viewLed.run {
            // Hidden on each tick so the prompt replaces the selector for the rest of the command.
            visibility = View.GONE
        }
        viewBinding.viewPrompt.showRequest(millis, title)
    }

    companion object {

        private const val PARAM1 = "parameter_key0"
        private const val PARAM2 = "parameter_key1"
        private const val PARAM3 = "parameter_key2"

        @JvmStatic
        fun newInstance(on: String, orderOn: String, orderOff: String, listener: OnIndexSelectedListener?): LedModeCommandDialog {
            val fragment = LedModeCommandDialog()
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
