/*
 * Runs an immediate-location query. The command view's action button or the prompt's retry button
 * calls queryParam with the fixed string LJDW. The base dialog's tick and finish callbacks then
 * replace the command view with the prompt's loading, failure or success state. commandStatus
 * keeps the last status shown. No listener is told when the dialog finishes.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogBaseCommandBinding
import com.valrevan.gps.widget.BaseCommandView

/**
 * 自定义定位指令
 */
class LocationCommandDialog :
    BaseCommandDialog<DialogBaseCommandBinding>({ layoutInflater, viewGroup, b ->
        DialogBaseCommandBinding.inflate(layoutInflater, viewGroup, b)
    }), OnCommandCallBack {

    private val LJDW = "LJDW#"

    private var commandTitle = "立即定位"

    var commandStatus: Int = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.viewCommand.setOnCallBack(this)
        // The prompt shares this callback, so clicks on it reach the same overrides as clicks on
        // the command view.
        viewBinding.viewPrompt.setOnCallBack(this)
        viewBinding.viewCommand.showView(5)
    }

    override fun onCommandTick(millisUntilFinished: Int) {
        super.onCommandTick(millisUntilFinished)
        // Status defaults to 2, so each tick shows loading with the remaining count.
        showCommandView(timer = millisUntilFinished)
    }

    override fun onCommandFinish(
        commandType: Int,
        commandId: String?,
        stateMark: String,
        online: Boolean
    ) {
        super.onCommandFinish(commandType, commandId, stateMark, online)
        // The finish type becomes the status; a value other than 2, 3 or 4 hides the command view
        // but leaves the prompt unchanged.
        showCommandView(commandType, reply = commandId, text = stateMark)
    }

    override fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onSwitchClick(view: View, mode: Int?) {

    }

    override fun onBtnActionClick(view: View, filter: Boolean) {

    }

    override fun onCopyClick(view: View, command: String) {

    }

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {

    }

    override fun onRetryClick(view: View) {
        // Sends the same query again without resetting commandStatus; the prompt changes only on
        // the next tick or finish.
        queryParam(LJDW)
    }

    override fun onBtnActionClick(view: View) {
        // Only a click from a BaseCommandView starts the query; a click from any other view closes
        // the dialog.
        when(view) {
            is BaseCommandView -> {
                queryParam(LJDW)
            }
            else -> {
                dismiss()
            }
        }
    }

    // status: 2 = running, 3 = failed, 4 = success
    private fun showCommandView(
        status: Int = 2,
        timer: Int? = null,
        reply: String? = null,
        text: String? = null
    ) {
        commandStatus = status
        viewBinding.viewCommand.visibility = View.GONE
        when (commandStatus) {
            2 -> {
                viewBinding.viewPrompt.showLoading(timer, commandTitle)
            }
            3 -> {
                viewBinding.viewPrompt.showFail(reply, text, commandTitle)
            }
            4 -> {
                viewBinding.viewPrompt.showSuccess(reply, text, commandTitle)
            }
        }
    }
}
