/*
 * Sets a device's vibration sensitivity level and shows the request's progress in place of the
 * setting view. The setting view and the prompt view both report their clicks to this dialog.
 * Confirming hides the setting view, shows loading, and sends the level through the base
 * setCommand, both inside a formatted command and as a JSON "level" value. Base ticks and results
 * then move the prompt through loading, failure or success. A success, a cancel or an action click
 * notifies the listener with 19.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogShockCommandBinding
import com.valrevan.gps.listener.OnCommandFinishListener

class ShockCommandDialog : BaseCommandDialog<DialogShockCommandBinding>(DialogShockCommandBinding::inflate), OnCommandCallBack {
	// command_status: 2 加载中，3 异常弹窗，4 成功弹窗
	var commandStatus = 2
	var title = "震动灵敏度"
	var listener: OnCommandFinishListener? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView()
	}

	private fun initView() {
		viewBinding.apply {
			viewShock.setOnCallBack(this@ShockCommandDialog)
			viewPrompt.setOnCallBack(this@ShockCommandDialog)
		}
	}

	override fun onCancelClick(view: View) {
		dismiss()
		listener?.onCommandFinish(19)
	}

	override fun onBtnActionClick(view: View) {
		dismiss()
		listener?.onCommandFinish(19)
	}

	override fun onRetryClick(view: View) {
	}

	override fun onCopyClick(view: View, command: String) {
	}

	override fun onSwitchClick(view: View, mode: Int?) {
	}

	override fun onBtnActionClick(view: View, smart: Boolean) {
	}

	/**
	 * Only second is used, as the level; hour, min and auto are ignored.
	 */
	override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {
		showCommandView(2)
		sendLbsCommand(second.toString())
	}

	/**
	 * The setting view is hidden on every call, so it does not come back once a request starts; a
	 * status other than 2, 3 or 4 only hides it.
	 */
	private fun showCommandView(commandStatus: Int = 2, millis: Int? = null, result: String? = null, tips: String? = null) {
		this.commandStatus = commandStatus
		viewBinding.apply {
			viewShock.visibility = View.GONE
			when (commandStatus) {
				2 -> {
					viewPrompt.showLoading(millis, title)
				}
				3 -> {
					viewPrompt.showFail(result, tips, title)
				}
				4 -> {
					viewPrompt.showSuccess(result, tips, title)
					listener?.onCommandFinish(19)
				}
			}
		}
	}

	private fun sendLbsCommand(recordVoiceTime: String) {
		val command = String.format(CommandParamName.COMMON_SHOCK, recordVoiceTime)
		val commandValue = recordVoiceTime
		setCommand(command, toJsonObject("level", commandValue))
	}

	override fun onCommandTick(millis: Int) {
		super.onCommandTick(millis)
		showCommandView(2, millis)
	}

	override fun onCommandFinish(commandType: Int, result: String?, message: String, reply: Boolean) {
		super.onCommandFinish(commandType, result, message, reply)
		// commandType is passed straight through as the status, so the base's 3 and 4 select the
		// fail and success prompts.
		showCommandView(commandType, null, result, message)
	}

	fun setOnCommandFinishListener(listener: OnCommandFinishListener) {
		this.listener = listener
	}
}
