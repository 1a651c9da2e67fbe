/*
 * Dialog that sends the voice-control sensitivity command, then hides its input view and uses the
 * prompt view to show loading, failure or success. It sets itself as the callback of both views. A
 * numeric action from the input view calls showCommandView(2) and then sendLbsCommand, and the
 * base class's tick and finish callbacks drive the later showCommandView calls. Closing,
 * cancelling or reaching status 4 reports 20 to the listener, the same number WorkCommandViewModel
 * gives this command.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogVoiceControlCommandBinding
import com.valrevan.gps.listener.OnCommandFinishListener

class VoiceControlCommandDialog : BaseCommandDialog<DialogVoiceControlCommandBinding>(DialogVoiceControlCommandBinding::inflate),
    OnCommandCallBack {

    /**
     * 当前命令执行状态，默认是等待进行响应
     */
    var commandStatus: Int = 2

    var title = "声控灵敏度"

    var listener: OnCommandFinishListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Both views need this dialog as their callback, or clicks on the input and prompt buttons
        // never reach these overrides.
        viewBinding.viewVoiceControl.setOnCallBack(this)
        viewBinding.viewPrompt.setOnCallBack(this)
    }

    override fun onCancelClick(view: View) {
        dismiss()
        listener?.onCommandFinish(20)
    }

    override fun onRetryClick(view: View) {}

    override fun onBtnActionClick(view: View) {
        dismiss()
        listener?.onCommandFinish(20)
    }

    /**
     * Only second is used, as the sensitivity level, and hour, min and auto are ignored. For
     * example, second = 2 sends level "2".
     */
    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {
        showCommandView(status = 2)
        sendLbsCommand("$second")
    }

    private fun showCommandView(
        status: Int = 2,
        ms: Int? = null,
        reply: String? = null,
        msg: String? = null
    ) {
        // The input view is hidden for every status. A status outside 2 to 4 still updates
        // commandStatus but leaves the prompt as it was.
        commandStatus = status
        viewBinding.apply {
            viewVoiceControl.visibility = View.GONE
            when (status) {
                2 -> {
                    viewPrompt.showLoading(second = ms, title = title)
                }
                3 -> {
                    viewPrompt.showFail(reply, msg, title)
                }
                4 -> {
                    viewPrompt.showSuccess(reply, msg, title)
                    listener?.onCommandFinish(20)
                }
                else -> {
                }
            }
        }
    }

    // 下发声控灵敏度命令
    private fun sendLbsCommand(recordVoiceTime: String) {
        // The same string fills the template's placeholder and the "level" JSON field, so the two
        // always match.
        val cmd = String.format(CommandParamName.COMMON_VOICE_CONTROL, recordVoiceTime)
        val params = toJsonObject("level", recordVoiceTime)
        setCommand(cmd, params)
    }

    override fun onCommandTick(ms: Int) {
        super.onCommandTick(ms)
        showCommandView(status = 2, ms = ms)
    }

    override fun onCommandFinish(status: Int, reply: String?, msg: String, success: Boolean) {
        super.onCommandFinish(status, reply, msg, success)
        showCommandView(status = status, reply = reply, msg = msg)
    }

    override fun onBtnActionClick(view: View, smart: Boolean) {}
    override fun onCopyClick(view: View, cmd: String) {}

    override fun onSwitchClick(view: View, result: Int?) {}

    fun setOnCommandFinishListener(listener: OnCommandFinishListener) {
        this.listener = listener
    }

}
