/*
 * Lets the user pick one-way or two-way call mode and sends it as a device command. The two
 * toggles drive mode, and initView redraws both and rebuilds pendingCommand from placeholder each
 * time. Send hands pendingCommand to setCommand along with the mode as extra data. Tick and finish
 * callbacks then swap the form for prompt states, and dismissal always reports 4 to the listener.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCallSettingBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.util.toJsonObject

/**
 * placeholder is a format with one %s slot. Mode "3" means two-way, and any other value, null
 * included, is drawn and sent as "1".
 */
class CallSettingCommandDialog(
    val placeholder: String,
    var mode: String?,
    private val listener: ResultListener<Int>? = null,
) : BaseCommandDialog<DialogCallSettingBinding>(), View.OnClickListener {

    /**
     * Stays null until initView runs, and a send click does nothing while it is null.
     */
    private var pendingCommand: String? = null

    /**
     * Action 3 re-clicks Send to resend the same pendingCommand. Any other action closes the
     * dialog.
     */
    private fun onPromptAction(binding: DialogCallSettingBinding, dialog: CallSettingCommandDialog, action: Int) {
        if (action == 3) {
            binding.viewCallSetting.btnSend.performClick()
        } else {
            dialog.dismissAllowingStateLoss()
        }
    }

    fun initView() {
        val binding = viewBinding
        // Example: with mode "3", the two-way toggle is selected and pendingCommand becomes
        // String.format(placeholder, "3").
        if (mode == "3") {
            binding.viewCallSetting.viewUnidirectional.setSelected(false)
            binding.viewCallSetting.cbUnidirectional.setChecked(false)
            binding.viewCallSetting.viewBidirectional.setSelected(true)
            binding.viewCallSetting.cbBidirectional.setChecked(true)
            pendingCommand = String.format(placeholder, "3")
        } else {
            binding.viewCallSetting.viewUnidirectional.setSelected(true)
            binding.viewCallSetting.cbUnidirectional.setChecked(true)
            binding.viewCallSetting.viewBidirectional.setSelected(false)
            binding.viewCallSetting.cbBidirectional.setChecked(false)
            pendingCommand = String.format(placeholder, "1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
    }

    fun bindListeners() {
        val binding = viewBinding
        binding.viewCallSetting.btnCancel.setOnClickListener(this)
        binding.viewCallSetting.btnSend.setOnClickListener(this)
        binding.viewCallSetting.viewUnidirectional.setOnClickListener(this)
        binding.viewCallSetting.viewBidirectional.setOnClickListener(this)

        binding.viewPrompt.setListener { action ->
            onPromptAction(binding, this, action)
        }
    }

    override fun onClick(v: View?) {
        val binding = viewBinding
        when (v?.id) {
            binding.viewCallSetting.btnCancel.id -> this.dismissAllowingStateLoss()
            // The extra data takes mode, falling back to "1" when mode is null.
            binding.viewCallSetting.btnSend.id -> pendingCommand?.let {
                this.setCommand(it, (mode ?: "1").toJsonObject("mode"))
            }

            binding.viewCallSetting.viewUnidirectional.id -> {
                mode = "1"
                initView()
            }

            binding.viewCallSetting.viewBidirectional.id -> {
                mode = "3"
                initView()
            }
        }
    }

    /**
     * The form is hidden once the request starts, so only the prompt view stays visible.
     */
    override fun onCommandTick(status: Int) {
        super.onCommandTick(status)
        val binding = viewBinding
        binding.viewCallSetting.root.visibility = View.GONE
        binding.viewPrompt.showRequest(status, "通话设置")
    }

    /**
     * Status 3 shows failure and 4 shows success. Other statuses leave the prompt as it is.
     */
    override fun onCommandFinish(status: Int, title: String?, tips: String, reset: Boolean) {
        super.onCommandFinish(status, title, tips, reset)
        val binding = viewBinding
        when (status) {
            3 -> binding.viewPrompt.showFailure(title, tips)
            4 -> binding.viewPrompt.showSuccess(title, tips)
        }
    }

    override fun onDismissed() {
        super.onDismissed()
        // Fires on every dismissal, whether or not the command succeeded.
        listener?.onResult(4)
    }
}
