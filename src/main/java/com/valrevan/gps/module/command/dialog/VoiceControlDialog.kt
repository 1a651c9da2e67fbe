/*
 * Shows the device's voice sensitivity control. It first asks the view model for the last buzzer
 * command and moves the selector to the level found in the result. When the user picks a new
 * sensitivity, states 1 and 6 need a confirmation message first. A RecordCommandDialog then
 * carries the formatted command, and its callback writes the value into the selector and into the
 * shared lastSensitivity. Voice state and quality come from the arguments that newInstance writes.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogVoiceControlBinding
import com.valrevan.gps.listener.OnIndexSelectedListener
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.module.record.RecordCommandDialog
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.toJsonObject
import com.valrevan.gps.util.trimAtPercent
import com.valrevan.gps.widget.VoiceSensitiveView

/**
 * 语音控制
 */
class VoiceControlDialog : CommandFragment<DialogVoiceControlBinding>(), View.OnClickListener, VoiceSensitiveView.OnSelectListener {

    private var voiceState: Int? = null

    private var voiceQuality: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt gives 0 for a missing key, so voiceState is non-null whenever arguments
            // exist.
            voiceState = it.getInt("parameter_key0")
            voiceQuality = it.getInt("parameter_key1", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        showCommandTip()
        observeViewModel()
    }

    private fun bindListeners() {
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.viewVoiceControl.voiceSensitive.setOnSelectListener(this)
    }

    private fun showCommandTip() {
        // Returns without querying when there is no command list for AppStore.pageSize or the list
        // has no entry at -2. showSensitivityDialog repeats the same lookup.
        val commands = DeviceCommandBuilder.instance.getBuzzerCommands(AppStore.pageSize) ?: return
        val command = commands[-2] ?: return
        viewModel.queryLastCommand(toJsonArray(trimAtPercent(command)))
    }

    private fun observeViewModel() {
        // Bound to the dialog's view lifecycle, so results stop arriving once the view is
        // destroyed.
        viewModel.commandResult.observe(viewLifecycleOwner) {
            // A failed result, or a paramKv without a "level" entry, leaves the selector
            // unchanged.
            val result = it.getOrNull() ?: return@observe
            val paramKv = result.paramKv
            if (paramKv != null && paramKv.containsKey("level")) {
                paramKv["level"]?.let { level ->
                    applyLevel(level)
                }
            }
        }
    }

    private fun applyLevel(level: String) {
        updateSensitivity(level)
    }

    override fun onSelect(sensitivity: Int, content: String) {
        val state = voiceState
        // State 6 is described with the off string and state 1 with the on string. The command
        // dialog opens only after the user confirms that message.
        if (state == 1 || state == 6) {
            val status = StringUtils.getString(when(state) {
                6 -> R.string.off_state
                else -> R.string.on_state
            })
            DeviceActionUtils.showMessageDialog(mActivity,
                StringUtils.getString(R.string.alert_set_cancel_voice_state, status, content), confirmListener = OnValueListener<Any> { _ ->
                    onSensitivityConfirmed(sensitivity, Unit)
                })
        } else {
            showSensitivityDialog(sensitivity)
        }
    }

    private fun onSensitivityConfirmed(sensitivity: Int, u: Unit) {
        showSensitivityDialog(sensitivity)
    }

    private fun showSensitivityDialog(sensitivity: Int) {
        // The block yields null when the command list or its -2 entry is missing, so showNow is
        // skipped and no dialog appears. For sensitivity 60, "60" fills the template's format
        // argument and is also wrapped under the "level" key.
        let {
            val commands =
                DeviceCommandBuilder.instance.getBuzzerCommands(AppStore.pageSize) ?: return@let null
            val command = commands[-2] ?: return@let null
            val dialogMessage = String.format(command, sensitivity.toString())
            val commandTemplate = sensitivity.toString().toJsonObject("level")
            RecordCommandDialog(dialogMessage, commandTemplate, OnIndexSelectedListener {
                onSensitivityChosen(sensitivity, it)
            })
        }?.showNow(childFragmentManager, "UniversalCommandDialog")
    }

    private fun onSensitivityChosen(sensitivity: Int, i: Int) {
        updateSensitivity(sensitivity.toString())
    }

    private fun updateSensitivity(sensitivity: String) {
        // lastSensitivity lives in the companion object, so every instance shares it and it
        // outlives the dialog. It starts at "50".
        lastSensitivity = sensitivity
        viewBinding.viewVoiceControl.voiceSensitive.updateSelection(sensitivity)
    }

    override fun onClick(v: View?) {
        if (v?.id == viewBinding.tvCancel.id) {
            dismissAllowingStateLoss()
        }
    }

    companion object Factory {
        var lastSensitivity: String = "50"

        @JvmStatic
        fun newInstance(voiceState: Int, voiceQuality: Int): VoiceControlDialog {
            return VoiceControlDialog().apply {
                val bundle = Bundle()
                bundle.putInt("parameter_key0", voiceState)
                bundle.putInt("parameter_key1", voiceQuality)
                arguments = bundle
            }
        }
    }

}
