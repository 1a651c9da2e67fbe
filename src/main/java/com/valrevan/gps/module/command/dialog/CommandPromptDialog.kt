/*
 * Sends one command passed in through arguments as soon as its view exists, and shows progress on
 * a prompt view. Status 3 offers a retry that resends the same command and extra value, and status
 * 4 shows the result. Any other prompt action closes the dialog.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCommandPromptBinding
import com.valrevan.gps.listener.ResultListener

class CommandPromptDialog : BaseCommandDialog<DialogCommandPromptBinding>() {
    /** 命令 */
    var command: String = ""

    /** 标题 */
    var title: String = ""

    /** 其它值 */
    var extraValue: String? = null

    private var listener: ResultListener<Int>? = null

    private fun onPromptAction(action: Int) {
        if (action == 3) {
            // Resends the same command and extraValue on retry.
            this.setCommand(command, extraValue)
        } else {
            this.dismissAllowingStateLoss()
        }
    }

    fun sendCommand() {
        this.setCommand(command, extraValue)
        // Shows status 0 right after sending, before any tick arrives.
        viewBinding.viewPrompt.setStatus(0, title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key 0 or 1 becomes the text "null" through toString(). A missing key 2
            // leaves extraValue null.
            command = it.getString("parameter_key0").toString()
            title = it.getString("parameter_key1").toString()
            extraValue = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        sendCommand()
    }

    fun bindListeners() {
        val binding = this.viewBinding
        binding.viewPrompt.setListener { action ->
            onPromptAction(action)
        }
    }

    override fun onCommandTick(status: Int) {
        super.onCommandTick(status)
        val binding = this.viewBinding
        binding.viewPrompt.setStatus(status, title)
    }

    /**
     * Status 3 offers a retry and status 4 shows the result.
     */
    override fun onCommandFinish(status: Int, title: String?, tips: String, reset: Boolean) {
        super.onCommandFinish(status, title, tips, reset)
        val binding = this.viewBinding
        when (status) {
            3 -> binding.viewPrompt.showRetry(title, tips)
            4 -> binding.viewPrompt.showResult(title, tips)
        }
    }

    override fun onDismissed() {
        super.onDismissed()
        listener?.onResult(4)
    }
}
