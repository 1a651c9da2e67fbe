/*
 * Shows an LED form and, once the user confirms a seconds value, sends a formatted LED command
 * through the base dialog's setCommand. The base dialog's tick and finish callbacks then call
 * showCommandView, which hides the form and shows loading, failure or success on the prompt view.
 * commandStatus holds the last status shown. The listener gets onCommandFinish(18) on cancel, on
 * the action button and on success, so a success followed by the action button reports it twice.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogLedCommandBinding
import com.valrevan.gps.listener.OnCommandFinishListener

/**
 * LED灯
 */
class LedCommandDialog :
    BaseCommandDialog<DialogLedCommandBinding>({ layoutInflater, viewGroup, b ->
        DialogLedCommandBinding.inflate(layoutInflater, viewGroup, b)
    }), OnCommandCallBack {

    // Can be set directly or through setOnCommandFinishListener; while null, finish events are
    // dropped.
    var listener: OnCommandFinishListener? = null

    var title = "LED灯"

    fun setOnCommandFinishListener(listener: OnCommandFinishListener) {
        this.listener = listener
    }

    // Starts at 2 (running) before any command is sent and is overwritten by every showCommandView
    // call.
    var commandStatus: Int = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Both the form and the prompt send their clicks to this dialog, so each callback below
        // serves both views.
        viewBinding.viewLed.setOnCallBack(this)
        viewBinding.viewPrompt.setOnCallBack(this)
    }

    override fun onCancelClick(view: View) {
        dismiss()
        // Reports 18 even when no command was ever sent.
        listener?.onCommandFinish(18)
    }

    override fun onSwitchClick(view: View, mode: Int?) {}

    override fun onBtnActionClick(view: View) {
        // Does not check which view was clicked; both close the dialog and report 18.
        dismiss()
        listener?.onCommandFinish(18)
    }

    override fun onBtnActionClick(view: View, smart: Boolean) {}

    override fun onCopyClick(view: View, command: String) {}

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {
        // 配置输入值, 点击确认时瑶修改远程指令
        showCommandView()
        // The seconds become decimal text, for example 30 becomes "30", used both as the format
        // argument and as the "on" value.
        sendLbsCommand(second.toString())
    }

    override fun onRetryClick(view: View) {}

    // status: 2 = running, 3 = failed, 4 = success
    private fun showCommandView(
        status: Int = 2,
        timer: Int? = null,
        reply: String? = null,
        text: String? = null
    ) {
        commandStatus = status
        viewBinding.viewLed.visibility = View.GONE
        // Any status other than 2, 3 or 4 only hides the form and stores the status, leaving the
        // prompt as it was.
        when (commandStatus) {
            2 -> {
                viewBinding.viewPrompt.showLoading(timer, title)
            }
            3 -> {
                viewBinding.viewPrompt.showFail(reply, text, title)
            }
            4 -> {
                viewBinding.viewPrompt.showSuccess(reply, text, title)
                listener?.onCommandFinish(18)
            }
        }
    }

    /**
     * 发送LED指令
     */
    private fun sendLbsCommand(recordVoiceTime: String) {
        setCommand(
            String.format(CommandParamName.COMMON_LED, recordVoiceTime),
            toJsonObject("on", recordVoiceTime)
        )
    }

    override fun onCommandTick(millisUntilFinished: Int) {
        super.onCommandTick(millisUntilFinished)
        // Status defaults to 2, so every tick redraws the loading prompt with the remaining count.
        showCommandView(timer = millisUntilFinished)
    }

    override fun onCommandFinish(
        commandType: Int,
        commandId: String?,
        stateMark: String,
        online: Boolean
    ) {
        super.onCommandFinish(commandType, commandId, stateMark, online)
        // commandType is used directly as the status; the command id becomes the reply and
        // stateMark the text.
        showCommandView(commandType, reply = commandId, text = stateMark)
    }
}
