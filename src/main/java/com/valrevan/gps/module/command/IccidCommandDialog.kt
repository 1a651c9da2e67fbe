/*
 * Sends a fixed ICCID query to a device from a dialog built on BaseCommandDialog, then shows the
 * outcome in a prompt view. At creation the command view is set to its ICCID layout. Both the
 * action button and retry pass the ICCID string to queryParam. The base class's tick and finish
 * callbacks then feed showCommandView, which hides the command view and shows loading, success or
 * failure under the fixed title.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogBaseCommandBinding
import com.valrevan.gps.widget.BaseCommandView

// 查询ICCID
class IccidCommandDialog :
    BaseCommandDialog<DialogBaseCommandBinding>(DialogBaseCommandBinding::inflate),
    OnCommandCallBack  {

    private val ICCID = "CXCS#ICCID"
    private var commandTitle = "查询ICCID"
    var commandStatus = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.viewCommand.setOnCallBack(this)
        viewBinding.viewPrompt.setOnCallBack(this)
        // 21: ICCID query view
        viewBinding.viewCommand.showView(21)
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        showCommandView(2, millis)
    }

    override fun onCommandFinish(commandType: Int, result: String?, message: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, message, reply)
        // The finish argument doubles as the status: 3 shows failure, 4 shows success, and any
        // other value only hides the command view.
        showCommandView(commandType, result = result, message = message)
    }

    override fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onBtnActionClick(view: View) {
        // A click from the prompt view, rather than the command view, closes the dialog.
        if (view is BaseCommandView) {
            queryParam(ICCID)
        } else {
            dismiss()
        }
    }

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {

    }

    override fun onBtnActionClick(view: View, smart: Boolean) {

    }

    override fun onCopyClick(view: View, command: String) {

    }

    override fun onSwitchClick(view: View, mode: Int?) {

    }

    override fun onRetryClick(view: View) {
        // Retry repeats the same query; nothing needs resetting because the command string never
        // changes.
        queryParam(ICCID)
    }

    // commandStatus: 2 loading, 3 fail, 4 success
    private fun showCommandView(commandStatus: Int = 2, millis: Int? = null, result: String? = null, message: String? = null) {
        this.commandStatus = commandStatus
        viewBinding.apply {
            viewCommand.visibility = View.GONE
            when (commandStatus) {
                2 -> {
                    viewPrompt.showLoading(millis, commandTitle)
                }
                4 -> {
                    viewPrompt.showSuccess(result, message, commandTitle)
                }
                3 -> {
                    viewPrompt.showFail(result, message, commandTitle)
                }
            }
        }
    }
}
