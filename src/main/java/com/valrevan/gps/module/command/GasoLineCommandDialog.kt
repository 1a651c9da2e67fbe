/*
 * Sends one of two relay commands to a device from a dialog built on BaseCommandDialog: cutting
 * oil and power, or restoring it. It shows a spinner and asks the view model for the current oil
 * status. The observed answer picks which command string, type and title are offered, and the
 * switch button flips between the two. After the action button hands the string to setCommand, the
 * base class's tick and finish callbacks go through showCommandView, which drives the prompt view.
 * commandString, commandType and commandTitle must stay in step, and each branch that changes one
 * sets all three.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogBaseCommandBinding
import com.valrevan.gps.widget.BaseCommandView

/**
 * 断开/恢复油电
 */
class GasoLineCommandDialog :
    BaseCommandDialog<DialogBaseCommandBinding>(DialogBaseCommandBinding::inflate),
    OnCommandCallBack  {

    private val OFFLINE_OFF = "RELAY,1#"
    private val OFFLINE_ON = "RELAY,0#"
    private var commandString = OFFLINE_OFF
    // 16: cut oil/power, 15: restore oil/power
    private var commandType:Int = 16
    private var commandTitle = "油电断开"
    /**
     * Holds the last status passed to showCommandView and is public so callers can read it; it
     * starts at 2, the loading value.
     */
    var commandStatus = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        viewModel.queryOilStatus()
        viewModel.oilStatusData.observe(this) {
            it.onSuccess {
                it?.let {
                    // A poilStatus of 1 offers the cut command (16) and any other value offers
                    // restore (15); a null payload changes nothing and leaves the spinner up.
                    commandString = if (it.poilStatus == 1) {
                        commandTitle = "油电断开"
                        commandType = 16
                        viewBinding.viewCommand.showView(commandType)
                        OFFLINE_OFF
                    } else {
                        commandTitle = "油电恢复"
                        commandType = 15
                        viewBinding.viewCommand.showView(15)
                        OFFLINE_ON
                    }
                }
            }.onFailure {
                // The status stays unknown: the spinner gives way to the cut command, which the
                // switch turns to restore, and the error is shown.
                viewBinding.viewCommand.showView(commandType)
                it?.message?.let { msg ->
                    ToastUtils.showShort(msg)
                }
            }
        }
    }

    private fun initView() {
        viewBinding.viewCommand.setOnCallBack(this)
        viewBinding.viewPrompt.setOnCallBack(this)
        // The spinner stays until the oil status response, or its failure, redraws the command
        // view with showView.
        viewBinding.viewCommand.showLoading()
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        showCommandView(2, millis)
    }

    override fun onCommandFinish(commandType: Int, result: String?, message: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, message, reply)
        // The finish callback's first argument is used as the status, so 3 and 4 pick failure or
        // success, and any other value only hides the command view.
        showCommandView(commandType, result = result, message = message)
    }

    override fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onBtnActionClick(view: View) {
        // The prompt view shares this callback, so a click from it closes the dialog instead of
        // sending again.
        if (view is BaseCommandView) {
            setCommand(commandString)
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
        if (commandType == 16){
            viewBinding.viewCommand.showView(15)
            commandString = OFFLINE_ON
            commandType = 15
            commandTitle = "油电恢复"
        }else{
            viewBinding.viewCommand.showView(16)
            commandType = 16
            commandString = OFFLINE_OFF
            commandTitle = "油电断开"
        }
    }

    override fun onRetryClick(view: View) {
        setCommand(commandString)
    }

    // commandStatus: 2 loading, 3 fail, 4 success
    private fun showCommandView(commandStatus: Int = 2, millis: Int? = null, result: String? = null, message: String? = null) {
        this.commandStatus = commandStatus
        viewBinding.apply {
            // The command view is hidden for every status so the prompt view takes its place.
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
