/*
 * Lets the user pick one of two call modes for a device, formats a command string for that mode
 * and sends it through CommandFragment.setCommand. After sending, the base class's tick and finish
 * callbacks swap the form for a countdown and then a result prompt. The mode and the formatted
 * command stay in step because every selection change goes through updateModeSelection, which
 * rewrites both checkboxes and command together. A successful command reports 4 to the optional
 * listener.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogCallSettingBinding
import com.valrevan.gps.listener.OnCountChangedListener
import com.valrevan.gps.util.toJsonObject

/**
 * placeholder is passed to String.format with one argument, so it needs exactly one format slot
 * for the mode value; a null mode is shown and sent as "1".
 */
class CallSettingDialog(
    private val placeholder: String,
    private var mode: String?,
    private val listener: OnCountChangedListener? = null
) : CommandFragment<DialogCallSettingBinding>(),
    View.OnClickListener {

    /**
     * Stays null until updateModeSelection first runs in onViewCreated, which is why the Send
     * handler reads it through let.
     */
    private var command: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the initial selection and fills command before any click can reach Send; any mode
        // other than "3", including null, selects the unidirectional row.
        updateModeSelection()

        bindListeners()
    }

    private fun bindListeners(){
        viewBinding.apply {

            viewCallSetting.btnCancel.setOnClickListener(this@CallSettingDialog)

            viewCallSetting.btnSend.setOnClickListener(this@CallSettingDialog)

            viewCallSetting.viewUnidirectional.setOnClickListener(this@CallSettingDialog)

            viewCallSetting.viewBidirectional.setOnClickListener(this@CallSettingDialog)

            // The prompt reports 3 to resend, which re-runs the Send branch with the current
            // command and mode; any other value closes the dialog.
            viewPrompt.setListener {
                if (it == 3) {
                    // 再次发送
                    viewCallSetting.btnSend.performClick()
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun updateModeSelection(){
        viewBinding.apply {
            if (mode == "3") {
                viewCallSetting.viewUnidirectional.isSelected = false
                viewCallSetting.cbUnidirectional.isChecked = false
                viewCallSetting.viewBidirectional.isSelected = true
                viewCallSetting.cbBidirectional.isChecked = true

                // For example, a placeholder of "CALL,%s" gives the command "CALL,3" here and
                // "CALL,1" in the other branch.
                this@CallSettingDialog.command = String.format(placeholder, "3")
            } else {
                viewCallSetting.viewUnidirectional.isSelected = true
                viewCallSetting.cbUnidirectional.isChecked = true
                viewCallSetting.viewBidirectional.isSelected = false
                viewCallSetting.cbBidirectional.isChecked = false

                this@CallSettingDialog.command = String.format(placeholder, "1")
            }
        }
    }

    /**
     * Result types other than 3 (failure) and 4 (success) leave the prompt as it is.
     */
    override fun onCommandFinish(type: Int, reply: String?, tips: String, success: Boolean) {
        super.onCommandFinish(type, reply, tips, success)
        viewBinding.viewPrompt.apply {
            when (type) {
                3 -> {
                    showFailure(reply, tips)
                }

                4 -> {
                    showSuccess(reply, tips)
                }
            }
        }
    }

    override fun onCommandTick(second: Int) {
        super.onCommandTick(second)
        viewBinding.apply {
            // The form is hidden on each tick and is not shown again anywhere in this class, so a
            // resend from the prompt clicks a hidden button.
            viewCallSetting.root.isGone = true
            viewPrompt.showRequest(second, StringUtils.getString(R.string.command_sending))
        }
    }

    override fun onCommandSucceeded() {
        super.onCommandSucceeded()
        listener?.onChanged(4)
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                viewCallSetting.btnCancel.id -> {
                    dismissAllowingStateLoss()
                }

                viewCallSetting.btnSend.id -> {
                    this@CallSettingDialog.command?.let {
                        // Falls back to "1" only while mode is still the constructor's null, which
                        // matches the unidirectional row that updateModeSelection shows for null;
                        // the mode also goes along as a JSON object under the key "mode".
                        setCommand(it, (mode ?: "1").toJsonObject("mode"))
                    }
                }

                viewCallSetting.viewUnidirectional.id -> {
                    this@CallSettingDialog.mode = "1"
                    updateModeSelection()
                }

                viewCallSetting.viewBidirectional.id -> {
                    this@CallSettingDialog.mode = "3"
                    updateModeSelection()
                }
            }
        }
    }
}
