/*
 * Lets the user pick one of three levels and sends a command string built from a template plus
 * that level. It then replaces the level panel with a prompt view that shows progress and the
 * outcome. The level and template arrive as fragment arguments, but the OnIndexSelectedListener is
 * set directly on the instance. Both Send and the prompt's index 3 go through sendVoiceCommand,
 * and a successful command also reports index 0 to the listener.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogVoiceControlCommandBinding
import com.valrevan.gps.listener.OnIndexSelectedListener

/**
 * 命令弹窗
 */
class VoiceControlCommandDialog : CommandFragment<DialogVoiceControlCommandBinding>(), View.OnClickListener {

    private var hintText: String = StringUtils.getString(R.string.voice_get_result)
    /**
     * Starts at "73" and is rewritten by onCreate and by every radio change. Sending uses "73"
     * whenever it is null.
     */
    private var level: String? = "73"

    private var commandTemplate: String? = null
    private var commandListener: OnIndexSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            level = it.getString("parameter_key0")
            commandTemplate = it.getString("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        viewBinding.viewVoiceControl.btnCancel.setOnClickListener(this)
        viewBinding.viewVoiceControl.btnSend.setOnClickListener(this)
        viewBinding.viewPrompt.setListener(::onPromptResult)
        // This listener is registered before the initial check below. Checking radioMiddle
        // therefore runs onLevelChanged and sets level to "73", replacing any level read from the
        // arguments.
        viewBinding.viewVoiceControl.groupSwitch.setOnCheckedChangeListener { radioGroup, i ->
            onLevelChanged(viewBinding, radioGroup, i)
        }
        // 初始化选中第二档
        viewBinding.viewVoiceControl.groupSwitch.check(viewBinding.viewVoiceControl.radioMiddle.id)
    }

    private fun onPromptResult(i: Int) {
        if (i == 3) {
            sendVoiceCommand()
        } else {
            dismiss()
        }
    }

    private fun onLevelChanged(binding: DialogVoiceControlCommandBinding, radioGroup: RadioGroup, i: Int) {
        // High maps to "70", low maps to "76", and the middle button or any other id maps to "73".
        val level = when (i) {
            binding.viewVoiceControl.radioHigh.id -> "70"
            binding.viewVoiceControl.radioLow.id -> "76"
            else -> "73"
        }
        this.level = level
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        when (commandType) {
            3 -> {
                viewBinding.viewPrompt.showFailure(result, tips)
            }
            4 -> {
                viewBinding.viewPrompt.showSuccess(result, tips)
                // Only success notifies the caller, and always with index 0.
                commandListener?.onSelected(0)
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Each tick hides the level panel and shows the prompt with the result hint. Nothing here
        // shows the panel again once a request has started.
        viewBinding.viewVoiceControl.root.visibility = View.GONE
        viewBinding.viewPrompt.showRequest(millis, hintText)
    }

    fun setCommandListener(listener: OnIndexSelectedListener?) {
        this.commandListener = listener
    }

    override fun onClick(v: View?) {
        if (v?.id == viewBinding.viewVoiceControl.btnCancel.id) {
            dismiss()
        } else if (v?.id == viewBinding.viewVoiceControl.btnSend.id) {
            sendVoiceCommand()
        }
    }

    private fun sendVoiceCommand() {
        commandTemplate?.let {
            // Without a template nothing is sent. Otherwise the current level, for example "70",
            // fills the template's format slot, and the same value is passed as a "level"
            // parameter built by toJsonObject.
            setCommand(String.format(commandTemplate!!, level ?: "73"),
                toJsonObject("level", level ?: "73"))
        }
    }


    companion object Factory {
        @JvmStatic
        fun newInstance(level: String, orderValue: String, listener: OnIndexSelectedListener?): VoiceControlCommandDialog {
            // The listener is kept only on this instance. The level and template go into the
            // arguments bundle under the keys that onCreate reads.
            return VoiceControlCommandDialog().apply {
                this.setCommandListener(listener)
                val bundle = Bundle()
                bundle.putString("parameter_key0", level)
                bundle.putString("parameter_key1", orderValue)
                arguments = bundle
            }
        }
    }


}
