/*
 * Shows a dialog that sends the fixed string "STATUS#" through the inherited queryParam and tracks
 * the result. initView hooks both the command and prompt views to this dialog's OnCommandCallBack
 * methods and calls showView with 8. Sends happen on retry or on an action click from a
 * BaseCommandView. The overridden tick and finish callbacks then feed showCommandView, which swaps
 * the command view for the prompt view's state.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogBaseCommandBinding
import com.valrevan.gps.widget.BaseCommandView

/**
 * 功能：查询状态指令操作弹框
 */
class QueryStatusCommandDialog : BaseCommandDialog<DialogBaseCommandBinding>(DialogBaseCommandBinding::inflate),
    OnCommandCallBack {

    private val STATUS = "STATUS#" //查询状态指令
    private var commandTitle = "查询状态"
    /**
     * Updated by showCommandView before it changes any view.
     */
    var commandStatus = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView() //初始化界面
    }

    private fun initView() {
        with(viewBinding) {
            viewCommand.setOnCallBack(this@QueryStatusCommandDialog)
            viewPrompt.setOnCallBack(this@QueryStatusCommandDialog)
            viewCommand.showView(8)
        }
    }

    /**
     * BaseCommandDialog的接口回调
     */
    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Only millis is passed, so status falls back to 2 and the prompt shows loading with that
        // millis.
        showCommandView(millis = millis)
    }

    override fun onCommandFinish(commandType: Int, result: String?, message: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, message, reply)
        showCommandView(status = commandType, result = result, message = message)
    }

    /**
     * OnCommandCallBack的回调实现
     */
    override fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Copy, switch and the two extra onBtnActionClick overloads do nothing in this dialog.
     */
    override fun onCopyClick(view: View, command: String) {}

    override fun onSwitchClick(view: View, mode: Int?) {}

    override fun onRetryClick(view: View) {
        queryParam(STATUS)
    }

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {}

    override fun onBtnActionClick(view: View, smart: Boolean) {}

    override fun onBtnActionClick(view: View) {
        if (view is BaseCommandView) {
            queryParam(STATUS)
        } else {
            dismiss()
        }
    }

    private fun showCommandView(status: Int = 2, millis: Int? = null, result: String? = null, message: String? = null) {
        this.commandStatus = status
        viewBinding.apply {
            viewCommand.visibility = View.GONE
            // For example, status 3 with a null result calls showFail(null, message,
            // commandTitle); statuses outside 2 to 4 only hide viewCommand.
            when (status) {
                2 -> viewPrompt.showLoading(millis, commandTitle)
                3 -> viewPrompt.showFail(result, message, commandTitle)
                4 -> viewPrompt.showSuccess(result, message, commandTitle)
            }
        }
    }
}
