/*
 * Sends one work-mode command and shows its progress in a dialog. The command named by paramName
 * goes out through the base class's setCommand. Tick and finish callbacks from the base are routed
 * through showCommandView, whose status integer decides whether the prompt view shows loading,
 * failure or success. The prompt view reports its clicks back here. Retry sends the same command
 * again, cancel closes the dialog, and the action button posts "work_mode_event" before closing.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View

import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogWorkModeBinding
import com.valrevan.gps.eventbus.XEventBus

class WorkModeDialog(val paramName: String, val commandTitle: String) :
    BaseCommandDialog<DialogWorkModeBinding>(DialogWorkModeBinding::inflate),
    OnCommandCallBack {
    /**
     * Starts at 2, the loading value in showCommandView. Every showCommandView call overwrites it,
     * even when the status matches no branch.
     */
    var commandStatus: Int = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, so the prompt view already reports clicks to this dialog when
        // initData sends the command.
        initView()
        initData()
    }

    private fun initData() {
        setCommand(paramName, null)
    }

    private fun initView() {
        viewBinding.viewPrompt.setOnCallBack(this)

    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Every tick renders the loading state with the tick's millis and this dialog's title.
        showCommandView(2, millis)
    }

    override fun onCommandFinish(commandType: Int, result: String?, message: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, message, reply)
        // The finish callback's commandType is used directly as the status, so only 3 (fail) or 4
        // (success) change the prompt. Any other value only updates commandStatus.
        showCommandView(commandType, null, result, message)
    }

    override fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onRetryClick(view: View) {
        // Resends the exact call initData made, with the same paramName and a null second
        // argument.
        setCommand(paramName, null)
    }

    override fun onBtnActionClick(view: View, smart: Boolean) {
    }

    override fun onSwitchClick(view: View, mode: Int?) {
    }

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {
    }

    override fun onBtnActionClick(view: View) {
        // WorkModeGx10Fragment observes this key and re-runs its last-command query, so its
        // checkboxes pick up the new mode.
        XEventBus.post("work_mode_event")
        dismiss()
    }

    override fun onCopyClick(view: View, command: String) {
    }

    private fun showCommandView(
        status: Int = 2,
        millis: Int? = null,
        result: String? = null, desc: String? = null
    ) {
        this.commandStatus = status
        // A status with no branch, such as 5, leaves the prompt view showing whatever it showed
        // before.
        when (status) {
            2 -> {
                viewBinding.viewPrompt.showLoading(millis, commandTitle)
            }
            3 -> {
                viewBinding.viewPrompt.showFail(result, desc, commandTitle)
            }
            4 -> {
                viewBinding.viewPrompt.showSuccess(result, desc, commandTitle)
            }
        }
    }
}
