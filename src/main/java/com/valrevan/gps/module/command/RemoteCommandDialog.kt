/*
 * Offers a remote power-on or power-off for a device and sends the matching command. newInstance
 * packs the current state and both command strings into the arguments, and onCreate reads them
 * back. onViewCreated then builds the preview and wires the listener. The preview always proposes
 * the opposite of the current state and stores the command to send in orderValue. From the view,
 * code 5 flips the state and rebuilds the preview, and code 2 sends orderValue. The base class
 * then reports countdown ticks and the final result, and a success posts an event.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCommandBinding
import com.valrevan.gps.eventbus.XEventBus

class RemoteCommandDialog : BaseCommandDialog<DialogCommandBinding>(DialogCommandBinding::inflate) {

	// 1开机 0关机
	private var onlineState = 0

	// 开机指令
	private var orderValueOn = ""

	// 关机指令
	private var orderValueOff = ""

	// 远程开关机指令
	private var orderValue = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// If a key is missing, getString gives null, and toString turns it into the text "null"
		// rather than an empty string.
		arguments?.let {
			onlineState = it.getInt("parameter_key0")
			orderValueOn = it.getString("parameter_key1").toString()
			orderValueOff = it.getString("parameter_key2").toString()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// initView has to run before a send can happen, because orderValue stays empty until
		// initView picks a command.
		initView()
		initListener()
	}

	private fun initListener() {
		viewBinding.apply {
			viewCommand.setListener {
				when (it) {
					2 -> setCommand(orderValue, null)
					5 -> {
						// 切换开关机
						onlineState = if (onlineState == 1) 0 else 1
						initView()
					}
					else -> {
						dismiss()
					}
				}
			}
		}
	}

	fun initView() {
		viewBinding.apply {
			// A device that is on (1) is offered shutdown and gets orderValueOff; any other value,
			// including the default 0, is offered power-on with orderValueOn.
			if (onlineState == 1) {
				viewCommand.showPreview(
					true,
					com.valrevan.gps.R.drawable.icon_remote_off,
					"远程关机",
					"关机后设备将进入休眠模式。\n\n设备不上传定位数据，减少电量损耗。"
				)
				// Replaces the plain text given to showPreview with the same wording, with key
				// phrases bold and coloured color_333333.
				SpanUtils.with(viewCommand.getPreview())
                    .append("关机后").setBold().setForegroundColor(ColorUtils.getColor(com.valrevan.gps.R.color.color_333333))
                    .append("设备将进入")
					.append("休眠模式").setBold().setForegroundColor(ColorUtils.getColor(com.valrevan.gps.R.color.color_333333))
                    .append("。\n\n")
					.append("设备").append("不上传定位数据").setBold().setForegroundColor(ColorUtils.getColor(com.valrevan.gps.R.color.color_333333))
                    .append("，减少电量损耗。")
					.create()
				orderValue = orderValueOff
			} else {
				viewCommand.showPreview(
					true,
					com.valrevan.gps.R.drawable.icon_remote_on,
					"远程开机",
					"开机后设备将进入正常模式。\n\n开机状态下，设备正常上传定位数据。"
				)
				SpanUtils.with(viewCommand.getPreview())
                    .append("开机后").setBold().setForegroundColor(ColorUtils.getColor(com.valrevan.gps.R.color.color_333333))
                    .append("设备将进入正常模式。\n\n")
					.append("开机状态下，设备").append("正常上传定位数据").setBold().setForegroundColor(ColorUtils.getColor(com.valrevan.gps.R.color.color_333333))
                    .append("。")
					.create()
				orderValue = orderValueOn
			}
		}
	}

	override fun onCommandTick(millis: Int) {
		super.onCommandTick(millis)
		viewBinding.viewCommand.showRequest(millis)
	}

	override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
		super.onCommandFinish(commandType, result, tips, reply)
		viewBinding.apply {
			when (commandType) {
				4 -> {
					viewCommand.showSuccess(result, tips)
					// Only a success posts this event; a failure (3) only updates the view, and
					// any other type is ignored.
					XEventBus.post("command_notify_event")
				}
				3 -> {
					viewCommand.showFail(result, tips)
				}
			}
		}
	}

	companion object {

		@JvmStatic
		fun newInstance(onlineState:Int, orderValueOn:String, orderValueOff:String) = RemoteCommandDialog().apply {
            arguments = Bundle().apply {
                putInt("parameter_key0", onlineState)
                putString("parameter_key1", orderValueOn)
                putString("parameter_key2", orderValueOff)
            }
        }
	}
}
