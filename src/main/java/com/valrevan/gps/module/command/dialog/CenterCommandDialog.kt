/*
 * Dialog for reading and setting a device's SOS center number. On view creation it wires the form
 * and prompt listeners and queries the last CENTER command, and a matching result fills the number
 * field. Send copies the field into number and sends either a set or a delete command. Once
 * CommandFragment reports ticks, the form is hidden and the prompt shows the request, then failure
 * or success.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogCenterCommandBinding
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.trimAtPercent

class CenterCommandDialog : CommandFragment<DialogCenterCommandBinding>(), View.OnClickListener {

    /**
     * Text taken from the field on Send. It stays null until then, and null makes sendCenterNumber
     * send the delete command.
     */
    private var number: String? = null
    private var commandMode = 1
    private var promptText = StringUtils.getString(R.string.set_sos_center)

    private fun requestCenter() {
        queryLastCommand("CENTER,A,%s#".trimAtPercent().toJsonArray())
    }

    private fun bindViews() {
        viewBinding.viewSos.tvCancel.setOnClickListener(this)
        viewBinding.viewSos.btnSend.setOnClickListener(this)
        viewBinding.viewPrompt.setListener {
            when (it) {
                // Prompt code 3 repeats the send with the number already stored, and any other
                // code closes the dialog.
                3 -> sendCenterNumber()
                else -> dismiss()
            }
        }
    }

    fun sendCenterNumber() {
        // Null and empty both fall to the delete branch below, and a non-empty value must pass
        // isValidPhone first. For example "12345678" sends "CENTER,A,12345678#", while "" sends
        // "CENTER,D#" with an empty centerNumber.
        number?.takeIf { it.isNotEmpty() }?.run {
            if (isValidPhone(this)) {
                setCommand("CENTER,A,%s#".format(this), toJsonObject("centerNumber", this))
            } else {
                ToastUtils.showShort(StringUtils.getString(R.string.number_format_incorrect))
            }
        } ?: run {
            setCommand("CENTER,D#", toJsonObject("centerNumber", ""))
        }
    }

    /**
     * 是否是有效的手机号码
     */
    fun isValidPhone(phone: String) = phone.length in (8 until 21)

    @Override
    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.apply {
            if (containsKey("centerNumber")) {
                // Only a result whose parameter map holds centerNumber updates the field, and
                // other results leave it as it is.
                viewBinding.viewSos.edtNumber.setText(get("centerNumber") as String)
            }
        }
    }

    @Override
    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.viewSos.tvCancel.id -> dismiss()

            viewBinding.viewSos.btnSend.id -> {
                number = viewBinding.viewSos.edtNumber.text.toString()
                sendCenterNumber()
            }
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        requestCenter()
    }

    @Override
    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        when (commandType) {
            3 -> viewBinding.viewPrompt.showFailure(result, tips)
            4 -> viewBinding.viewPrompt.showSuccess(result, tips)
        }
    }

    @Override
    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Each tick hides the form so only the prompt is visible while the command is pending.
        viewBinding.viewSos.root.visibility = View.GONE
        viewBinding.viewPrompt.showRequest(millis, promptText)
    }

}
