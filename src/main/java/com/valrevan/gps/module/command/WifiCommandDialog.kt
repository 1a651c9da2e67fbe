/*
 * Dialog for the WIFI positioning command, built on the LED command binding. Its input view
 * viewLed collects a number, which is formatted into paramName and sent with an "on" JSON field,
 * after which the prompt view shows loading, failure or success. Tick and finish callbacks from
 * the base class pass through showCommandView, which records commandStatus and hides the input
 * view. Closing, cancelling or reaching status 4 reports 24 to the listener, matching the number
 * WorkCommandViewModel assigns to this command.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogLedCommandBinding
import com.valrevan.gps.listener.OnCommandFinishListener

class WifiCommandDialog : BaseCommandDialog<DialogLedCommandBinding>(DialogLedCommandBinding::inflate),
    OnCommandCallBack {

    /**
     * 当前命令执行状态，默认是等待进行响应
     */
    var commandStatus: Int = 2

    var title = "WIFI定位"
    /**
     * paramName is a format string with one placeholder for the integer from the input view. It is
     * a var, so it can be replaced before the action button is pressed, and the next send uses
     * whatever value it holds then.
     */
    var paramName = CommandParamName.R16L_WIFI

    var listener: OnCommandFinishListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.viewLed.setOnCallBack(this)
        viewBinding.viewPrompt.setOnCallBack(this)
        // The title is copied into viewLed only once, here. Changing title after the view is
        // created changes only the prompt view's headings.
        viewBinding.viewLed.setTitle(title)
    }

    override fun onCancelClick(view: View) {
        dismiss()
        listener?.onCommandFinish(24)
    }

    override fun onRetryClick(view: View) {}

    override fun onBtnActionClick(view: View) {
        dismiss()
        listener?.onCommandFinish(24)
    }

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {
        showCommandView(status = 2)
        // For example, second = 1 fills the placeholder with 1 and passes the same 1 as the "on"
        // value.
        val key = String.format(paramName, second)
        setCommand(key, toJsonObject("on", second))
    }

    private fun showCommandView(
        status: Int = 2,
        ms: Int? = null,
        reply: String? = null,
        msg: String? = null
    ) {
        commandStatus = status
        viewBinding.apply {
            viewLed.visibility = View.GONE
            when (status) {
                2 -> {
                    viewPrompt.showLoading(second = ms, title = title)
                }
                3 -> {
                    viewPrompt.showFail(reply, msg, title)
                }
                4 -> {
                    viewPrompt.showSuccess(reply, msg, title)
                    listener?.onCommandFinish(24)
                }
                else -> {
                }
            }
        }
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
