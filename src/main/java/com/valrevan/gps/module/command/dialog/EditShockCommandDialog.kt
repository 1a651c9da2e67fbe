/*
 * Lets the user enter a vibration sensitivity level, checks it against an inclusive range and
 * sends a command built from a format string. newInstance puts the level, bounds and format into
 * the arguments, and keeps the listener only on the instance. onCreate reads the arguments,
 * initView fills the input and range label, and onClick validates before calling setCommand. Once
 * ticks start, the input panel is hidden and viewPrompt shows progress, failure or success.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogShockEditBinding
import com.valrevan.gps.listener.AlarmCommandListener

/**
 * 编辑震动灵敏度
 */

class EditShockCommandDialog : BaseCommandDialog<DialogShockEditBinding>(), View.OnClickListener {

    private var shockValue: String? = null
    /**
     * format is a String.format pattern that receives the entered level string as its only
     * argument.
     */
    private var format: String? = null
    /**
     * Both bounds stay 0 when the arguments lack them.
     */
    private var minLevel = 0
    private var maxLevel = 0
    private var title = "震动灵敏度"
    private var listener: AlarmCommandListener? = null

    companion object {
        @JvmStatic
        fun newInstance(
            level: String,
            min: Int,
            max: Int,
            orderValue: String,
            listener: AlarmCommandListener? = null
        ): EditShockCommandDialog {
            val args = EditShockCommandDialog()
            args.listener = listener
            val bundle = Bundle()
            bundle.putString("parameter_key0", level)
            bundle.putInt("parameter_key1", min)
            bundle.putInt("parameter_key2", max)
            bundle.putString("parameter_key3", orderValue)
            args.arguments = bundle
            return args
        }
    }

    fun initView() {
        viewBinding.apply {
            shockValue?.let {
                viewShock.edtShock.setText(it)
            }
            // The range label is set only when both bounds are positive; for example, min 1 and
            // max 10 give "设置范围1-10". Otherwise the label keeps its layout text.
            if (minLevel > 0 && maxLevel > 0) {
                viewShock.tvRange.text = "设置范围${minLevel}-$maxLevel"
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shockValue = it.getString("parameter_key0")
            minLevel = it.getInt("parameter_key1")
            maxLevel = it.getInt("parameter_key2")
            format = it.getString("parameter_key3")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
    }

    fun bindListeners() {
        viewBinding.apply {
            viewShock.btnCancel.setOnClickListener(this@EditShockCommandDialog)
            viewShock.btnSend.setOnClickListener(this@EditShockCommandDialog)
            // Prompt code 3 clicks send again, which reruns validation and resends the current
            // input. Any other code reports onResult(0) and closes the dialog.
            viewPrompt.setListener {
                when (it) {
                    3 -> viewShock.btnSend.performClick()
                    else -> {
                        listener?.onResult(0)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                viewShock.btnCancel.id -> dismissAllowingStateLoss()

                viewShock.btnSend.id -> {
                    // For example, with range 1–10: empty input gets the "请输入设置的灵敏度" toast, while
                    // "0", "11" or "5a" get the range toast. If both bounds were left at 0, only a
                    // value equal to 0 passes.
                    val level = viewShock.edtShock.text.toString()
                    if (level.isEmpty()) {
                        ToastUtils.showShort("请输入设置的灵敏度")
                        return
                    }
                    val shock = level.toIntOrNull()
                    when {
                        shock == null || shock < minLevel || shock > maxLevel -> {
                            ToastUtils.showShort("设置范围${minLevel}-$maxLevel")
                            return
                        }

                        // Without a format, the click ends silently with no toast and no command.
                        format == null -> return
                    }
                    // 接口发起指令
                    val order = String.format(format!!, level)
                    val extra = toJsonObject("level", level)
                    setCommand(order, extra)
                }
            }
        }
    }

    /**
     * The listener gets onResult(0) here on success, and again if the prompt is later closed
     * through its listener.
     */
    override fun onCommandFinish(code: Int, order: String?, message: String, hideTips: Boolean) {
        super.onCommandFinish(code, order, message, hideTips)
        viewBinding.apply {
            when (code) {
                3 -> viewPrompt.showFailure(order, message)
                4 -> {
                    viewPrompt.showSuccess(order, message)
                    listener?.onResult(0)
                }
            }
        }
    }

    /**
     * Every tick hides the input panel and shows the request status under the fixed title.
     */
    override fun onCommandTick(status: Int) {
        super.onCommandTick(status)
        viewBinding.apply {
            viewShock.root.visibility = View.GONE
            viewPrompt.showRequest(status, title)
        }
    }

}
