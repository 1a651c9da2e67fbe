/*
 * Shows a preview of the oil command that DeviceCommandBuilder builds for a device type and a
 * status of 0 or 1, lets the user flip the status, and sends the chosen order value. showPreview
 * and toggleCommandType copy the command's orderValue and title into fields, and the send and
 * retry handlers read those fields only when clicked. Once the base class starts reporting through
 * onCommandTick, the prompt view replaces the preview. onCommandFinish then puts the prompt into
 * its failure or success state.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogCommandPreviewBinding
import com.valrevan.gps.listener.OnIndexSelectedListener
import com.valrevan.gps.module.command.DeviceCommandBuilder

class CommandPreviewDialog : CommandFragment<DialogCommandPreviewBinding>() {

    /**
     * These defaults apply only when the dialog has no arguments; when arguments exist, a missing
     * key reads as 0 from Bundle.getInt.
     */
    private var deviceType: Int = 0
    private var status: Int = 1
    private var commandTitle: String? = null

    private var orderValue: String? = null
    /**
     * Set only through create and not stored in the arguments; it receives onSelected(0) after
     * success or when the prompt is closed.
     */
    private var callback: OnIndexSelectedListener? = null

    private fun setCallback(listener: OnIndexSelectedListener?) {
        callback = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            deviceType = getInt("parameter_key0")
            status = getInt("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPreview()
    }

    private fun showPreview() {
        // Prompt id 3 re-sends the current orderValue; any other id reports onSelected(0) and
        // dismisses the dialog.
        viewBinding.viewPrompt.setListener { id ->
            if (id == 3) {
                //重试
                orderValue?.let {
                    sendCommand(it)
                }
            } else {
                callback?.onSelected(0)
                dismissAllowingStateLoss()
            }
        }
        val oilCommand = DeviceCommandBuilder.getOilCommand(deviceType, status)
        // The preview is filled, and orderValue and commandTitle are set, only when the builder
        // returns a command; with null, orderValue stays null and send does nothing.
        oilCommand?.let { command ->
            viewBinding.viewPreview.setPreviewTitle(command.title)
                .setPreviewMessage(command.message)
                .setPreviewIcon(command.icon)
                .setSwitch(true) { v, id ->
                    toggleCommandType()
                }
                .setCancelListener { v, id ->
                    dismissAllowingStateLoss()
                }.setSendListener { v, id ->
                    orderValue?.let { sendCommand(it) }
                }.show()
            orderValue = command.orderValue
            commandTitle = command.title
        }
    }

    fun sendCommand(orderValue: String) {
        queryParam(orderValue)
    }

    fun toggleCommandType() {
        // Flips 1 to 0 and any other value to 1 (0 gives 1, and 2 also gives 1), then reloads the
        // preview; the send listener picks up the new orderValue because it reads the field at
        // click time.
        status = if (status == 1) 0 else 1
        val oilCommand = DeviceCommandBuilder.getOilCommand(deviceType, status)
        oilCommand?.let { command ->
            viewBinding.viewPreview.setPreviewTitle(command.title)
                .setPreviewMessage(command.message)
                .setPreviewIcon(command.icon)
                .show()
            orderValue = command.orderValue
            commandTitle = command.title
        }
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        // Type 3 puts the prompt into failure; type 4 puts it into success and also notifies the
        // callback; other types reach only the base class.
        when (commandType) {
            3 -> {
                viewBinding.viewPrompt.showFailure(result, tips)
            }

            4 -> {
                viewBinding.viewPrompt.showSuccess(result, tips)
                callback?.onSelected(0)
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Each tick hides the preview and refreshes the prompt with millis and the current
        // commandTitle.
        viewBinding.viewPreview.visibility = View.GONE
        viewBinding.viewPrompt.showRequest(millis, commandTitle)
    }

    companion object CommandPreviewDialogFactory {
        val factory get() = this


        @JvmStatic
        fun create(
            deviceType: Int,
            status: Int,
            onCallback: OnIndexSelectedListener? = null,
        ): CommandPreviewDialog {
            val fragment = CommandPreviewDialog()
            fragment.setCallback(onCallback)
            fragment.arguments = Bundle().apply {
                putInt("parameter_key0", deviceType)
                putInt("parameter_key1", status)
            }
            return fragment
        }
    }
}
