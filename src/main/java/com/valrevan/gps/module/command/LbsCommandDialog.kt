/*
 * Sends an LBS positioning setting to a device through a dialog built on BaseCommandDialog, using
 * the LED command layout labelled by title. The timed action button formats its seconds value into
 * a parameter template chosen by device type, then passes it with a JSON body to setCommand. The
 * base class's tick and finish callbacks then drive the prompt view through showCommandView. An
 * optional OnCommandFinishListener receives type 17 after a success, a cancel or the plain action
 * button; cancel and the plain action also close the dialog, while success leaves it open.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogLedCommandBinding
import com.valrevan.gps.listener.OnCommandFinishListener

// 通用LBS定位设置
class LbsCommandDialog(deviceType: Int) : BaseCommandDialog<DialogLedCommandBinding>(DialogLedCommandBinding::inflate), OnCommandCallBack {
    var listener: OnCommandFinishListener? = null
    var commandStatus = 2
    var title = "LBS定位"
    /**
     * A deviceType of 133 selects R16L_LBS and any other value selects COMMON_LBS; the choice is
     * made once, at construction.
     */
    var paramName = if (deviceType == 133) CommandParamName.R16L_LBS else CommandParamName.COMMON_LBS

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.viewLed.setOnCallBack(this)
        viewBinding.viewPrompt.setOnCallBack(this)
        viewBinding.viewLed.setTitle(title)
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        showCommandView(2, millis)
    }

    override fun onCommandFinish(commandType: Int, result: String?, message: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, message, reply)
        showCommandView(commandType, result = result, message = message)
    }

    // 17: LBS command type reported to the listener
    override fun onCancelClick(view: View) {
        dismiss()
        listener?.onCommandFinish(17)
    }

    override fun onBtnActionClick(view: View) {
        // The plain action closes the dialog and reports 17, exactly like cancel.
        dismiss()
        listener?.onCommandFinish(17)
    }

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {
        // Loading is shown at once, before any tick arrives; with second = 30 the command is
        // String.format(paramName, 30), and toJsonObject receives "on" and 30.
        showCommandView(2)
        setCommand(String.format(paramName, second), toJsonObject("on", second))
    }

    override fun onBtnActionClick(view: View, smart: Boolean) {

    }

    override fun onCopyClick(view: View, command: String) {

    }

    override fun onSwitchClick(view: View, mode: Int?) {

    }

    override fun onRetryClick(view: View) {

    }


    // commandStatus: 2 loading, 3 fail, 4 success
    private fun showCommandView(commandStatus: Int = 2, millis: Int? = null, result: String? = null, message: String? = null) {
        this.commandStatus = commandStatus
        viewBinding.apply {
            viewLed.visibility = View.GONE
            when (commandStatus) {
                2 -> {
                    viewPrompt.showLoading(millis, title)
                }
                4 -> {
                    viewPrompt.showSuccess(result, message, title)
                    // Success reports to the listener without dismissing, so the result stays on
                    // screen; failure reports nothing.
                    listener?.onCommandFinish(17)
                }
                3 -> {
                    viewPrompt.showFail(result, message, title)
                }
            }
        }
    }

    fun setOnCommandFinishListener(listener: OnCommandFinishListener) {
        this.listener = listener
    }
}
