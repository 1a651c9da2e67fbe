/*
 * Shows a dialog that sends either the arm (设防) or the disarm (撤防) command to a device.
 * newInstance packs the current state and both command strings into the fragment arguments.
 * onCreate reads them back, and initView uses onlineState to pick the preview text and the command
 * to queue. The command view's listener then sends the queued command, flips the state and
 * redraws, or dismisses. Progress and the outcome arrive through onCommandTick and onCommandFinish
 * from BaseCommandDialog, and only a success also posts an event.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCommandBinding
import com.valrevan.gps.eventbus.XEventBus

/**
 * 设防/撤防指令
 * 参数1：当前状态（为1时下发撤防指令）
 * 参数2：设防指令
 * 参数3：撤防指令
 */
class DefenceCommandDialog : BaseCommandDialog<DialogCommandBinding>(DialogCommandBinding::inflate) {

    //当前状态，为1时下发撤防指令
    private var onlineState: Int = 0

    //开启指令
    private var orderValueOn: String = ""

    //关闭指令
    private var orderValueOff: String = ""

    //当前指令
    private var orderValue: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // State 1 means armed, so the dialog offers disarm. Any other value offers arm,
            // including the 0 that Bundle.getInt returns when the key is absent.
            onlineState = it.getInt("parameter_key0")
            orderValueOn = it.getString("parameter_key1").toString()
            orderValueOff = it.getString("parameter_key2").toString()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run after onCreate has filled onlineState and both commands. Until it
        // runs, orderValue stays empty.
        initView()
        initListener()
    }


    private fun initListener() {
        // Codes come from viewCommand: 2 sends the queued command, 5 toggles between arm and
        // disarm, and any other code closes the dialog.
        viewBinding.viewCommand.setListener {
            when (it) {
                2 -> {
                    //设置
                    setCommand(orderValue, null)
                }
                5 -> {
                    //切换
                    onlineState = if (onlineState == 1) 0 else 1
                    initView()
                }
                else -> {
                    //取消
                    dismiss()
                }
            }
        }
    }

    /**
     * Keeps the preview and orderValue in step. State 1 gets the disarm icon, the disarm text and
     * orderValueOff, and any other state gets the arm icon, the arm text and orderValueOn.
     */
    fun initView() {
        viewBinding.viewCommand.apply {
            if (onlineState == 1) {
                //指令关闭
                this.showPreview(
                    true,
                    R.drawable.icon_alarm_off,
                    "撤防",
                    "撤防后，设备将进入正常状态。\n\n不会触发震动报警。"
                )
                // Rebuilds the preview view's text with the key phrases bold and in color_333333.
                // create() replaces the plain text passed to showPreview, so the two wordings must
                // stay identical.
                SpanUtils.with(getPreview())
                    .append("撤防后，").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("设备将进入").append("正常状态").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("。\n\n")
                    .append("不会触发").append("震动报警").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("。").create()

                //切换为关闭指令
                orderValue = orderValueOff
            } else {
                //指令开启
                this.showPreview(
                    true,
                    R.drawable.icon_alarm_on,
                    "设防",
                    "设防后，设备将进入防盗状态。\n\n设备感应到外部震动后,会触发震动报警。"
                )
                SpanUtils.with(getPreview())
                    .append("设防后，").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("设备将进入").append("防盗状态").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("。\n\n")
                    .append("设备感应到").append("外部震动").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("后,会触发").append("震动报警").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("。")
                    .create()

                //切换为开启指令
                orderValue = orderValueOn
            }
        }
    }


    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Each tick from the base class redraws the waiting state with the remaining milliseconds.
        viewBinding.viewCommand.showRequest(millis)
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)

        // Type 3 is failure and type 4 is success. Any other type leaves the view unchanged.
        when (commandType) {
            3 -> {
                viewBinding.viewCommand.showFail(result, tips)
            }
            4 -> {
                viewBinding.viewCommand.showSuccess(result, tips)
                // Posted only on success, for subscribers of command_notify_event.
                XEventBus.post("command_notify_event")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            onlineState: Int,
            orderValueOn: String,
            orderValueOff: String
        ): DefenceCommandDialog {
            val fragment = DefenceCommandDialog()
            val bundle = Bundle()
            // These keys must match the ones read in onCreate. Storing the values in the arguments
            // keeps them when Android recreates the fragment.
            bundle.putInt("parameter_key0", onlineState)
            bundle.putString("parameter_key1", orderValueOn)
            bundle.putString("parameter_key2", orderValueOff)
            fragment.arguments = bundle
            return fragment
        }
    }
}
