/*
 * Edits and sends a device's center number. On open it queries the last add-center command and
 * fills the input from the reply's centerNumber. Send reads the input into centerNumber, then
 * sends a delete command if it is empty, an add command if its length is valid, or only shows a
 * toast otherwise. Progress and results replace the form with prompt states.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogCenterCommandBinding
import com.valrevan.gps.util.trimAtPercent
import com.valrevan.gps.util.toJsonArray

class CenterNumCommandDialog : BaseCommandDialog<DialogCenterCommandBinding>(), View.OnClickListener {

    var centerNumber: String? = null
    var title = "中心号码"

    /**
     * Retrying (action 3) resends the centerNumber kept from the last Send click.
     */
    private fun onPromptAction(action: Int) {
        if (action == 3) {
            sendCenterNumber()
        } else {
            dismiss()
        }
    }

    fun isValidNumber(number: String): Boolean {
        val len = number.length
        // Only length is checked, with 8..20 inclusive. For example, a 7-character input is
        // rejected and a 20-character one is accepted.
        return len in 8..20
    }

    fun sendCenterNumber() {
        val number = centerNumber
        if (number.isNullOrEmpty()) {
            // An empty input clears the number by sending the delete command with an empty
            // centerNumber.
            setCommand("CENTER,D#", toJsonObject("centerNumber", ""))
        } else if (isValidNumber(number)) {
            val command = String.format("CENTER,A,%s#", number)
            setCommand(command, toJsonObject("centerNumber", number))
        } else {
            ToastUtils.showShort("手机号码格式不对，请重新输入")
        }
    }

    fun queryCenterNumber() {
        // The key is built from the add format, so only add commands are found, not delete
        // commands.
        queryLastCommand("CENTER,A,%s#".trimAtPercent().toJsonArray())
    }

    fun initView() {
        val binding = viewBinding
        binding.viewSos.tvCancel.setOnClickListener(this)
        binding.viewSos.btnSend.setOnClickListener(this)
        binding.viewPrompt.setListener { action ->
            onPromptAction(action)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        queryCenterNumber()
    }

    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let { kv ->
            if (kv.containsKey("centerNumber")) {
                // Fills the input only when the reply carries centerNumber.
                viewBinding.viewSos.edtNumber.setText(kv["centerNumber"] as String)
            }
        }
    }

    override fun onCommandTick(status: Int) {
        super.onCommandTick(status)
        val binding = viewBinding
        binding.viewSos.root.visibility = View.GONE
        binding.viewPrompt.showRequest(status, title)
    }

    override fun onCommandFinish(status: Int, title: String?, tips: String, reset: Boolean) {
        super.onCommandFinish(status, title, tips, reset)
        val binding = viewBinding
        when (status) {
            3 -> binding.viewPrompt.showFailure(title, tips)
            4 -> binding.viewPrompt.showSuccess(title, tips)
        }
    }

    override fun onClick(v: View?) {
        val binding = viewBinding
        when (v?.id) {
            binding.viewSos.btnSend.id -> {
                // Storing the text lets a later retry resend it without reading the field again.
                centerNumber = binding.viewSos.edtNumber.text.toString()
                sendCenterNumber()
            }

            binding.viewSos.tvCancel.id -> dismiss()
        }
    }
}
