/*
 * Sends a remote power-off or power-on command, with the mode taken from the arguments that
 * newInstance sets. onCreate looks up both command strings once from CommandMapper for
 * GlobalValue.machineType. initView then shows the prompt text for the current mode and points
 * command at the matching string. The prompt listener sends on code 2, flips the mode and redraws
 * on code 5, and dismisses the dialog otherwise. Result codes from the base class show failure or
 * success, and only success posts an event.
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

/**
 * 远程关机、远程开机指令
 */
class RemoteCommandDialog : BaseCommandDialog<DialogCommandBinding>() {

    private var mode: Int = 0 // 0:远程开机 1:远程关机
    /**
     * Starts empty and is replaced in onCreate only when arguments exist; a lookup with no
     * matching map leaves null.
     */
    private var powerOnCommand: String? = ""
    private var powerOffCommand: String? = ""
    /**
     * Set by initView to whichever string matches mode, so it always follows the latest switch.
     */
    private var command: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, mode stays 0 and both command strings stay empty.
        arguments?.let {
            mode = it.getInt("parameter_key0")

            // Both strings come from entry 40 of the command maps for flags 1 and 0. A null result
            // makes command null later, and the ?.let in the listener then sends nothing.
            powerOnCommand =
                CommandMapper.commandsFor(GlobalValue.machineType, 1)?.get(40)
            powerOffCommand =
                CommandMapper.commandsFor(GlobalValue.machineType, 0)?.get(40)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        bindPromptListener()
    }

    fun bindPromptListener() {
        viewBinding.root.setListener {
            when (it) {
                2 -> {
                    //发送远程关机、远程开机指令
                    command?.let { it1 -> setCommand(it1, null) }
                }

                5 -> {
                    //切换
                    mode = if (mode == 1) 0 else 1
                    initView()
                }

                else -> dismissAllowingStateLoss()
            }
        }
    }

    fun initView() {
        viewBinding.apply {
            if (mode == 1) {
                //远程关机
                root.showPrompt(
                    true,
                    R.drawable.ic_command_close,
                    "远程关机",
                    "关机后设备将进入休眠模式。\n\n设备不上传定位数据，减少电量损耗。"
                )

                // Sets the content again with the same wording, but with the key phrases bold and
                // in text_gray_44; this replaces the plain text passed to showPrompt.
                SpanUtils.with(viewBinding.root.contentView)
                    .append("关机后").setBold()
                    .setForegroundColor(ColorUtils.getColor(R.color.text_gray_44))
                    .append("设备将进入").append("休眠模式").setBold()
                    .setForegroundColor(ColorUtils.getColor(R.color.text_gray_44))
                    .append("。\n\n").append("设备").append("不上传定位数据").setBold()
                    .setForegroundColor(ColorUtils.getColor(R.color.text_gray_44))
                    .append("，减少电量损耗。").create()

                command = powerOffCommand
            } else {
                //远程开机
                root.showPrompt(
                    true,
                    R.drawable.ic_command_open,
                    "远程开机",
                    "开机后设备将进入正常模式。\n\n开机状态下，设备正常上传定位数据。"
                )

                SpanUtils.with(viewBinding.root.contentView)
                    .append("开机后").setBold()
                    .setForegroundColor(ColorUtils.getColor(R.color.text_gray_44))
                    .append("设备将进入正常模式。\n\n")
                    .append("开机状态下，设备").append("正常上传定位数据").setBold()
                    .setForegroundColor(ColorUtils.getColor(R.color.text_gray_44))
                    .append("。").create()

                command = powerOnCommand
            }
        }
    }

    override fun onCommandFinish(code: Int, title: String?, tips: String, flag: Boolean) {
        super.onCommandFinish(code, title, tips, flag)
        viewBinding.apply {
            when (code) {
                3 -> {
                    root.showFailure(title, tips)
                }
                
                // Only a success posts "command_notify_event".
                4 -> {
                    root.showSuccess(title, tips)
                    // Lets other screens know that a power command succeeded.
                    XEventBus.post("command_notify_event")
                }
            }
        }
    }

    override fun onCommandTick(code: Int) {
        super.onCommandTick(code)
        // Each tick code from the base class is shown as an error state on the prompt.
        viewBinding.root.showError(code)
    }

    /**
     * Stores mode under "parameter_key0", the same key that onCreate reads back.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(mode: Int): RemoteCommandDialog =
            RemoteCommandDialog().apply {
                arguments = Bundle().apply {
                    putInt("parameter_key0", mode)
                }
            }
    }
}
