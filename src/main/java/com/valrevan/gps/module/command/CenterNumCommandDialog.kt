/*
 * Dialog that sets or clears a device's center number. When it opens, it asks for the last
 * center-number command. The reply comes through onCommandResult and fills the input field. The
 * action button reads the field and sends a set command, or a delete command when the field is
 * empty. Progress comes through onCommandTick and onCommandFinish. Both hand off to
 * showCommandView, which switches the prompt view between loading, failure and success and stores
 * the status in commandStatus.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogCenterCommandBinding
import com.valrevan.gps.util.toJSONArrayString
import com.valrevan.gps.util.toParamKv

/**
 *
 * @Description:     R16L 中心号码设置
 */
class CenterNumCommandDialog : BaseCommandDialog<DialogCenterCommandBinding>(DialogCenterCommandBinding::inflate),
    OnCommandCallBack, View.OnClickListener {
    /**
     * Holds the text read when the action button was pressed. onRetryClick resends this stored
     * value and does not read the field again.
     */
    var number: String? = null
    var commandStatus = 1
    var title = "中心号码"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.btnAction.setOnClickListener(this)
        viewBinding.viewPrompt.setOnCallBack(this)
        // The reply comes back through onCommandResult and prefills the number field.
        queryLastCommand(toJSONArrayString(toParamKv(CommandParamName.R16L_CENTER)))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvCancel.id -> dismiss()
            viewBinding.btnAction.id -> {
                number = viewBinding.edtNumber.text.toString()
                sendNumber()
            }
        }
    }

    private fun sendNumber() {
        // An empty field means clear: it sends the delete command with an empty centerNumber.
        if (number.isNullOrEmpty()) {
            setCommand(CommandParamName.R16L_CENTER_DEL, toJsonObject("centerNumber", ""))
        } else {
            number?.let {
                // A non-empty number that fails the check only shows a toast and sends nothing.
                if (isCorrectPhoneFormat(it)) {
                    setCommand(String.format(CommandParamName.R16L_CENTER, it), toJsonObject("centerNumber", it))
                } else {
                    ToastUtils.showLong("手机号码格式不对，请重新输入")
                }
            }
        }
    }

    /**
     * 判断手机号码是否是正确格式
     */
    private fun isCorrectPhoneFormat(phone: String): Boolean {
        // Only the length is checked, 8 to 20 inclusive, and any characters pass. For example,
        // "1234567" (7) is rejected and "12345678" (8) is accepted.
        val p = phone.length
        return p in 8..20
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Each tick shows the loading state (status 2) and passes millis to the prompt view.
        showCommandView(2, millis)
    }

    override fun onCommandFinish(commandType: Int, result: String?, message: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, message, reply)
        // commandType is used as the status, so 3 shows failure and 4 shows success. Any other
        // value only hides viewSos and records the status.
        showCommandView(commandType, result = result, message = message)
    }

    override fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onBtnActionClick(view: View) {
        dismiss()
    }

    override fun onRetryClick(view: View) {
        // Retry resends the stored number, so edits made after the first send are sent only when
        // the action button is pressed again.
        sendNumber()
    }

    override fun onCopyClick(view: View, command: String) {}

    override fun onBtnActionClick(view: View, smart: Boolean) {}

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {}

    override fun onSwitchClick(view: View, mode: Int?) {}

    /**
     * 状态：2 加载中，3 失败，4 成功
     */
    private fun showCommandView(
        commandStatus: Int = 2, millis: Int? = null, result: String? = null, message: String? = null
    ) {
        this.commandStatus = commandStatus

        // viewSos is hidden on every status change, including a status that matches no branch.
        viewBinding.viewSos.visibility = View.GONE
        when (commandStatus) {
            2 -> viewBinding.viewPrompt.showLoading(millis, title)

            3 -> viewBinding.viewPrompt.showFail(result, message, title)

            4 -> viewBinding.viewPrompt.showSuccess(result, message, title)
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let {
            if (it.containsKey("centerNumber")) {
                // Replaces the field text with the number the device reports.
                viewBinding.edtNumber.setText(it["centerNumber"] as String)
            }
        }
    }

}
