/*
 * Lets the user enter a shock sensitivity level, checks that it is a whole number from 20 to 120,
 * and sends it as the R16L_SHOCK command built with String.format. When the dialog opens it asks
 * for the last result of that command, and onCommandResult writes the returned "level" into
 * tvShock. Once the base class reports progress through onCommandTick, the input panel viewShock
 * is hidden and viewPrompt shows the request. onCommandFinish then switches viewPrompt to failure
 * or success. shockValue is shared by the Send button and the prompt's resend branch, so a resend
 * reuses whatever Send last read from the field.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogR16lShockCommandBinding
import com.valrevan.gps.listener.OnCommandFinishListener
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.trimAtPercent

class R16lShockCommandDialog :
    BaseCommandDialog<DialogR16lShockCommandBinding>({ layoutInflater, parent, attachToParent ->
        DialogR16lShockCommandBinding.inflate(layoutInflater, parent, attachToParent)
    }), View.OnClickListener {
    var listener: OnCommandFinishListener? = null

    var title: String = "\u9707\u52a8\u7075\u654f\u5ea6"

    // Starts at "60". Send overwrites it with the field's text before checking that text, and the
    // prompt's resend branch formats whichever value it holds.
    var shockValue: String = "60"

    // Runs after the base class has built the view, so viewBinding is ready for initListener and
    // initData.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initData()
    }

    private fun initData() {
        // Asks for the last R16L_SHOCK result so onCommandResult can fill in the current level.
        queryLastCommand(
            CommandParamName.R16L_SHOCK.trimAtPercent().toJsonArray()
        )
    }

    private fun initListener() {
        viewBinding.apply {
            viewShock.btnCancel.setOnClickListener(this@R16lShockCommandDialog)
            viewShock.btnSend.setOnClickListener(this@R16lShockCommandDialog)
            // Any code from the prompt other than 3 closes the dialog.
            viewPrompt.setListener {
                when (it) {
                    // 3: resend the last value
                    3 -> {
                        val command =
                            String.format(CommandParamName.R16L_SHOCK, shockValue)
                        // Passes the formatted text together with a "level" key, which is the same
                        // key onCommandResult reads back.
                        setCommand(
                            command, toJsonObject("level", shockValue)
                        )
                    }
                    else -> this@R16lShockCommandDialog.dismiss()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                viewShock.btnCancel.id -> this@R16lShockCommandDialog.dismiss()
                viewShock.btnSend.id -> {
                    shockValue = viewShock.edtShock.text.toString()
                    // An empty field shows a toast, and nothing is sent.
                    if (shockValue.isEmpty()) {
                        ToastUtils.showLong("\u8bf7\u8f93\u5165\u8bbe\u7f6e\u7684\u7075\u654f\u5ea6")
                    } else {
                        // toIntOrNull gives null for text such as "abc" or "60.5". That text gets
                        // the same range toast as 19 or 121, while 20 and 120 themselves pass.
                        val ddu = shockValue.toIntOrNull()
                        if (ddu != null && ddu in 20..120) {
                            val command =
                                String.format(CommandParamName.R16L_SHOCK, shockValue)
                            setCommand(
                                command, toJsonObject("level", shockValue)
                            )
                        } else ToastUtils.showLong("\u8bbe\u7f6e\u7075\u654f\u5ea6\u7684\u8303\u56f420-120")
                    }
                }
            }
        }
    }

    // Each tick hides the input panel and passes millis and title to the prompt, so after sending
    // starts only viewPrompt is visible.
    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.apply {
            viewShock.root.visibility = View.GONE
            viewPrompt.showRequest(millis, title = title)
        }
    }

    override fun onCommandFinish(
        commandType: Int,
        result: String?,
        message: String,
        isAnswerType: Boolean
    ) {
        super.onCommandFinish(commandType, result, message, isAnswerType)
        // Any commandType other than 3 or 4 leaves the prompt as the last tick drew it.
        viewBinding.apply {
            // 3: failed, 4: succeeded
            when (commandType) {
                3 -> {
                    viewPrompt.showFailure(result, message)
                }
                4 -> {
                    viewPrompt.showSuccess(result, message)

                }
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        // paramKv may be null. Without a "level" entry, tvShock keeps its layout text.
        commandResult.paramKv?.let {
            if (it.containsKey("level")) {
                viewBinding.viewShock.tvShock.text =
                    "\u5f53\u524d\u7075\u654f\u5ea6\u4e3a" + it["level"]
            }
        }
    }
}
