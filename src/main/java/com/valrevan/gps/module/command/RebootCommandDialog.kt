/*
 * Shows viewCommand in variant 3 and sends COMMON_RESET through the base class's queryParam when
 * the action comes from a BaseCommandView or when retry is pressed. viewCommand and viewPrompt
 * both call back into this dialog through OnCommandCallBack, so the action handler tells them
 * apart by the view passed in. Progress ticks and the final result both go through
 * showCommandView, which records the status, hides viewCommand and switches viewPrompt between
 * loading, success and failure.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogBaseCommandBinding
import com.valrevan.gps.widget.BaseCommandView

/**
 * Sends COMMON_RESET and shows its progress and result in viewPrompt. It reads no device type, so the framework
 * re-creates it (a rotation) without one.
 */
class RebootCommandDialog(deviceType:Int = 0) :
    BaseCommandDialog<DialogBaseCommandBinding>({ layoutInflater, parent, attachToParent ->
        DialogBaseCommandBinding.inflate(layoutInflater, parent, attachToParent)
    }) , OnCommandCallBack {

    // 2: sending, 3: failed, 4: succeeded
    var commandStatus = 2
    var title = "\u91cd\u542f\u6b64\u8bbe\u5907"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.apply {
            viewCommand.setOnCallBack(this@RebootCommandDialog)
            viewPrompt.setOnCallBack(this@RebootCommandDialog)
            // Selects which variant viewCommand shows. RecoveryCommandDialog passes 4 on the same
            // layout.
            viewCommand.showView(3)
        }
    }

    override fun onCancelClick(view: View) = dismiss()

    // Retry resends COMMON_RESET straight away, without showing viewCommand again.
    override fun onRetryClick(view: View) =
        queryParam(CommandParamName.COMMON_RESET)

    // A press from a BaseCommandView sends COMMON_RESET, and a press from any other view closes
    // the dialog.
    override fun onBtnActionClick(view: View) {
        if (view is BaseCommandView)
            queryParam(CommandParamName.COMMON_RESET)else dismiss()
    }

    // These callbacks are required by OnCommandCallBack but have no action in this dialog.
    override fun onBtnActionClick(view: View, smart: Boolean) {}

    override fun onSwitchClick(view: View, mode: Int?) {}

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, autoSms: Boolean) {}

    override fun onCopyClick(view: View, command: String) {}


    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Every tick maps to status 2, so the prompt keeps showing loading with the new millis.
        showCommandView(2, millis)
    }

    override fun onCommandFinish(
        commandType: Int,
        result: String?,
        message: String,
        isAnswerType: Boolean
    ) {
        super.onCommandFinish(commandType, result, message, isAnswerType)
        showCommandView(commandType, null, result, message)
    }

    // commandType uses the same codes as commandStatus. Any other value only hides viewCommand and
    // leaves viewPrompt unchanged.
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
