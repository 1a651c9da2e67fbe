/*
 * Shows viewCommand in variant 4 and sends the literal text FACTORY# through queryParam when a
 * BaseCommandView's action or the prompt's retry is pressed. Ticks and the final result flow into
 * showCommandView, which stores the status, hides viewCommand and swaps viewPrompt between
 * loading, success and failure. The flow matches RebootCommandDialog apart from the command text
 * and the view variant.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogBaseCommandBinding
import com.valrevan.gps.widget.BaseCommandView

class RecoveryCommandDialog :
    BaseCommandDialog<DialogBaseCommandBinding>({ layoutInflater, parent, attachToParent ->
        DialogBaseCommandBinding.inflate(layoutInflater, parent, attachToParent)
    }) ,OnCommandCallBack{
    // Sent exactly as written, whereas the other dialogs take their command text from
    // CommandParamName.
    private val FACTORY = "FACTORY#"
    // 2: sending, 3: failed, 4: succeeded
    var commandStatus = 2
    var title = "\u6062\u590d\u51fa\u5382"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.apply {
            viewCommand.setOnCallBack(this@RecoveryCommandDialog)
            viewPrompt.setOnCallBack(this@RecoveryCommandDialog)
            viewCommand.showView(4)
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Each tick sets status 2 again and redraws the loading prompt with the latest millis.
        showCommandView(2, millis)
    }

    override fun onCommandFinish(
        commandType: Int,
        result: String?,
        message: String,
        isAnswerType: Boolean
    ) {
        super.onCommandFinish(commandType, result, message, isAnswerType)
        // Passes null for millis because only the loading state uses it.
        showCommandView(commandType, null, result, message)
    }

    override fun onCancelClick(view: View) = dismiss()

    // Retry sends FACTORY# again straight away, without going back to viewCommand.
    override fun onRetryClick(view: View) = queryParam(FACTORY)

    override fun onBtnActionClick(view: View) {
        // Only a BaseCommandView's action sends the command, and an action from any other view
        // dismisses the dialog.
        if (view is BaseCommandView) queryParam(FACTORY)else dismiss()
    }

    override fun onBtnActionClick(view: View, smart: Boolean) {}

    override fun onSwitchClick(view: View, mode: Int?) {}

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, autoSms: Boolean) {}

    override fun onCopyClick(view: View, command: String) {}


    // Codes other than 2, 3 or 4 only hide viewCommand and leave viewPrompt as it was.
    private fun showCommandView(
        commandType: Int = 2,
        millis: Int? = null,
        result: String? = null,
        message: String? = null,
    ) {
        commandStatus = commandType
        viewBinding.apply {
            viewCommand.visibility = View.GONE
            when (commandStatus) {
                2 -> viewPrompt.showLoading(millis, title = title)
                4 ->
                    viewPrompt.showSuccess(result, message, title)
                3 ->
                    viewPrompt.showFail(result, message, title)
            }
        }
    }
}
