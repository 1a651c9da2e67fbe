/*
 * Lets the user edit a shock level within a min–max range and sends it by filling a
 * caller-supplied format string with the typed text. newInstance packs the starting level, range
 * and format into arguments that onCreate reads back; onViewCreated then fills the form and wires
 * the buttons and the prompt. The send button checks the text in three steps before setCommand
 * runs, and the prompt's resend path clicks that same button, so every resend is checked again.
 * onCommandTick swaps the form for the prompt, and onCommandFinish shows failure or success,
 * notifying the listener only on success.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogShockEditBinding
import com.valrevan.gps.listener.OnIndexSelectedListener

class ShockEditDialog : CommandFragment<DialogShockEditBinding>(), View.OnClickListener {

    companion object {
        val FACTORY get() = this

        @JvmStatic
        fun newInstance(
            level: String, minLevel: Int, maxLevel: Int, orderValue: String, listener: OnIndexSelectedListener?
        ) = ShockEditDialog().also {
            it.listener = listener
            val args = Bundle()
            args.putString("parameter_key0", level)
            args.putInt("parameter_key1", minLevel)
            args.putInt("parameter_key2", maxLevel)
            args.putString("parameter_key3", orderValue)
            it.arguments = args
        }

        // 3 resends the command, anything else closes the dialog
        private fun ShockEditDialog.onPromptAction(index: Int) {
            if (index == 3) {
                // The form is only hidden by onCommandTick, so the edit text still holds the last
                // value and this click re-reads and re-checks it.
                viewBinding.viewShock.btnSend.performClick()
            } else {
                listener?.onSelected(0)
                dismissAllowingStateLoss()
            }
        }
    }

    private var levelVal: String? = null
    private var minLevel = 0
    private var maxLevel = 0
    private var orderFmt: String? = null
    private var listener: OnIndexSelectedListener? = null
    private var title = StringUtils.getString(R.string.service_settings_shock)

    override fun onClick(v: View?) = viewBinding.run {
        when (v?.id) {
            viewShock.btnCancel.id -> dismissAllowingStateLoss()
            viewShock.btnSend.id -> {
                val value = viewShock.edtShock.text.toString()
                if (value.isEmpty()) {
                    ToastUtils.showShort(StringUtils.getString(R.string.lb_valueerr))
                    return@run
                }
                // Text that is not a decimal Int, such as "2147483648", is rejected as an invalid value.
                val inputValue = value.toIntOrNull()
                if (inputValue == null) {
                    ToastUtils.showShort(StringUtils.getString(R.string.lb_valueerr))
                    return@run
                }
                // Both bounds are inclusive: with min 1 and max 10, "10" passes, while "0" and
                // "11" show the range message. With both bounds left at 0, only "0" passes.
                if (inputValue > maxLevel || minLevel > inputValue) {
                    ToastUtils.showShort(StringUtils.getString(R.string.command_shock_range, minLevel, maxLevel))
                    return@run
                }
                orderFmt?.let {
                    // The raw text, not the parsed Int, fills the format, so "07" passes as 7 yet
                    // is sent as "07". With a null format nothing is sent and no message is shown.
                    val order = String.format(it, value)
                    setCommand(order, toJsonObject("level", value))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            levelVal = getString("parameter_key0")
            minLevel = getInt("parameter_key1")
            maxLevel = getInt("parameter_key2")
            orderFmt = getString("parameter_key3")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindModel()
        bindButtons()
    }

    private fun bindModel() = viewBinding.run {
        levelVal?.let { viewShock.edtShock.setText(it) }
        // The range label is set only when both bounds are positive, though the check in onClick
        // applies whatever the bounds are.
        if (minLevel > 0 && maxLevel > 0) {
            viewShock.tvRange.text = StringUtils.getString(R.string.command_shock_range, minLevel, maxLevel)
        }
    }

    private fun bindButtons() = viewBinding.run {
        viewShock.btnCancel.setOnClickListener(this@ShockEditDialog)
        viewShock.btnSend.setOnClickListener(this@ShockEditDialog)
        viewPrompt.setListener { onPromptAction(it) }
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        viewBinding.apply {
            when (commandType) {
                3 -> {
                    viewPrompt.showFailure(result, tips)
                }
                4 -> {
                    viewPrompt.showSuccess(result, tips)
                    listener?.onSelected(0)
                }
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.apply {
            viewShock.root.setVisibility(View.GONE)
            viewPrompt.showRequest(millis, title)
        }
    }
}
