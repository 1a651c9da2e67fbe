/*
 * Shows a confirmation dialog that arms (设防) or disarms (撤防) the device and sends the matching
 * command. onCreate reads the mode and looks up both command strings for the current
 * GlobalValue.machineType. initView then sets the title, icon, highlighted message and
 * pendingValue for that mode. The root view's listener either sends pendingValue or flips the mode
 * and redraws. The base class's tick and finish callbacks update the status, failure and success
 * views, and initView depends on onCreate having loaded the values first.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCommandBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.command.CommandMapper
import com.valrevan.gps.persistence.GlobalValue

class DefenceCommandDialog : BaseCommandDialog<DialogCommandBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(mode: Int): DefenceCommandDialog {
            // The mode is stored in the fragment arguments under "parameter_key0", where onCreate
            // reads it back, so it survives recreation of the fragment.
            val args = DefenceCommandDialog()
            val bundle = Bundle()
            bundle.putInt("parameter_key0", mode)
            args.arguments = bundle
            return args
        }
    }

    // 0-设防 1-撤防
    private var mode: Int = 0
    /**
     * Both command strings are kept, so switching the mode only has to repoint pendingValue and
     * never asks the mapper again.
     */
    private var defenceValue: String? = ""
    private var disarmValue: String? = ""
    private var pendingValue: String? = ""

    fun initView() {
        viewBinding.apply {
            if (mode == 1) {
                root.setContent(
                    true, R.drawable.ic_disarm, "撤防",
                    "撤防后，设备将进入正常状态。\n\n不会触发震动报警。"
                )
                // SpanUtils replaces the plain text that setContent just set with a styled copy;
                // each setBold/setForegroundColor applies to the segment appended right before it.
                SpanUtils.with(root.getMessageView())
                    .append("撤防后，").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_1E8AFF))
                    .append("设备将进入").append("正常状态").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_1E8AFF))
                    .append("。\n\n").append("不会触发").append("震动报警").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_1E8AFF))
                    .append("。")
                    .create()
                // pendingValue is null when the mapper had no entry for this machine type, and
                // then listener code 2 sends nothing.
                pendingValue = disarmValue
            } else {
                root.setContent(
                    true, R.drawable.ic_defence_icon, "设防",
                    "设防后，设备将进入防盗状态。\n\n设备感应到外部震动后,会触发震动报警。"
                )
                SpanUtils.with(root.getMessageView())
                    .append("设防后，").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_1E8AFF))
                    .append("设备将进入").append("防盗状态").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_1E8AFF))
                    .append("。\n\n").append("设备感应到").append("外部震动").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_1E8AFF))
                    .append("后,会触发").append("震动报警").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_1E8AFF))
                    .append("。")
                    .create()
                pendingValue = defenceValue
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lookups use key 41 and differ only in the second argument: 1 gives the arm command
        // and 0 gives the disarm command. Without arguments, mode stays 0 and no command is
        // loaded.
        arguments?.let {
            mode = it.getInt("parameter_key0")
            val map = CommandMapper.getCommandMap(GlobalValue.machineType, 1)
            defenceValue = map?.get(41)
            val map2 = CommandMapper.getCommandMap(GlobalValue.machineType, 0)
            disarmValue = map2?.get(41)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListener()
    }

    fun bindListener() {
        viewBinding.root.setListener {
            when (it) {
                // Code 2 sends the command chosen by the last initView, with no extra payload.
                2 -> {
                    // 执行当前的设防/撤防action
                    pendingValue?.let { value ->
                        setCommand(value, null)
                    }
                }

                // Code 5 flips 0↔1 and reruns initView, which also resets pendingValue, so the
                // next send matches the text shown. Any other code closes the dialog.
                5 -> {
                    // 点击切换设防状态的按钮action
                    mode = if (mode == 1) 0 else 1
                    initView()
                }

                else -> dismiss()
            }
        }
    }

    /**
     * Only code 4 posts "command_notify_event" on XEventBus after showing success. Code 3 shows
     * the failure, and other codes reach only the base class.
     */
    override fun onCommandFinish(code: Int, order: String?, message: String, hideTips: Boolean) {
        super.onCommandFinish(code, order, message, hideTips)
        viewBinding.apply {
            when (code) {
                3 -> root.showFailure(order, message)
                4 -> {
                    root.showSuccess(order, message)

                    XEventBus.post("command_notify_event")
                }
            }
        }
    }

    /**
     * Each status tick from the base class goes straight to the root view.
     */
    override fun onCommandTick(status: Int) {
        super.onCommandTick(status)
        viewBinding.apply {
            root.showStatus(status)
        }
    }
}
