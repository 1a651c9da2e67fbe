/*
 * Shows an LED on/off chooser and sends whichever of two command strings the user picks, passed in
 * through newInstance as fragment arguments. onCreate copies those arguments into fields,
 * onViewCreated opens the chooser, and the companion's extension functions react to its buttons
 * and to the prompt view. Once a send is under way, onCommandTick hides the chooser and shows the
 * prompt, and onCommandFinish shows the failure or success result, telling the listener only on
 * success.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogLedCommandBinding
import com.valrevan.gps.listener.OnIndexSelectedListener

class LedCommandDialog3 : CommandFragment<DialogLedCommandBinding>() {

    companion object {
        val FACTORY get() = this

        @JvmStatic
        fun newInstance(
            type: String, orderOn: String, orderOff: String, listener: OnIndexSelectedListener?
        ) = LedCommandDialog3().also {
            // The listener is kept only in a field, not in the arguments, so an instance the
            // system recreates from its arguments has none; every use goes through ?. for that
            // case.
            it.listener = listener
            val args = Bundle()
            args.putString("parameter_key0", type)
            args.putString("parameter_key1", orderOn)
            args.putString("parameter_key2", orderOff)
            it.arguments = args
        }

        private fun LedCommandDialog3.onCancelClicked(view: View?, index: Int) = dismissAllowingStateLoss()

        // Index 0 sends the "on" command, any other index the "off" command
        private fun LedCommandDialog3.onTypeChosen(view: View?, index: Int) {
            val command = if (index == 0) orderOnCommand else orderOffCommand
            selectedCommand = command
            command?.let {
                // The JSON type is 1 when the chosen string equals orderOnCommand and 0 otherwise;
                // a null command sends nothing and leaves selectedCommand null, so a later resend
                // also does nothing.
                setCommand(it, toJsonObject("type", if (it == orderOnCommand) 1 else 0))
            }
        }

        // 3 resends the selected command, anything else closes the dialog
        private fun LedCommandDialog3.onPromptAction(index: Int) {
            if (index == 3) selectedCommand?.let {
                setCommand(it, toJsonObject("type", if (it == orderOnCommand) 1 else 0))
            } else {
                listener?.onSelected(0)
                dismissAllowingStateLoss()
            }
        }
    }

    private var type: String? = "1"

    private var orderOnCommand: String? = null

    private var orderOffCommand: String? = null
    private var selectedCommand: String? = null
    private var title = StringUtils.getString(R.string.lb_device_command_LED_Band)
    private var listener: OnIndexSelectedListener? = null

    private fun showLedDialog() = viewBinding.run {
        viewLed.setTitle(title)
            .setOpenText(StringUtils.getString(R.string.localized_ui_098))
            .setCloseText(StringUtils.getString(R.string.localized_ui_099))
            .setSelectedIndex(if (type == "0") 1 else 0)
            .setCancelListener { view, index -> onCancelClicked(view, index) }
            .setActionListener { view, index -> onTypeChosen(view, index) }
            .show()
        viewPrompt.setListener { onPromptAction(it) }
        Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            type = getString("parameter_key0")
            orderOnCommand = getString("parameter_key1")
            orderOffCommand = getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLedDialog()
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        viewBinding.run {
            when (commandType) {
                3 -> {
                    viewPrompt.showFailure(result, tips)
                }
                4 -> {
                    viewPrompt.showSuccess(result, tips)
                    // Only code 4 notifies the listener, always with index 0; code 3 just shows
                    // the failure.
                    listener?.onSelected(0)
                }
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.apply {
            // The chooser is hidden on every tick, so only the prompt, headed by title, is
            // visible.
            viewLed.setVisibility(View.GONE)
            viewPrompt.showRequest(millis, title)
        }
    }
}
