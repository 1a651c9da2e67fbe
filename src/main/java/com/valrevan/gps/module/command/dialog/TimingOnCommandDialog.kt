/*
 * Collects a start and end time, defaulting to 00:00 and 06:00, and sends a timed switch-on
 * command built from them. bindViews shows the constructor's times and wires the buttons, the time
 * labels that open TimePickerDialog2, and the prompt; the labels' text is the only store of the
 * picked times. onCommandTick shows the prompt without hiding the form, and onCommandFinish shows
 * failure or success.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogTimingOnBinding
import org.json.JSONObject

class TimingOnCommandDialog(private var startTime: String? = "00:00", private var endTime: String? = "06:00") :
    CommandFragment<DialogTimingOnBinding>(), View.OnClickListener {

    private fun bindViews() = viewBinding.run {
        // A null constructor argument leaves that label unchanged.
        startTime?.let { viewTimingOn.tvStart.text = it }
        endTime?.let { viewTimingOn.tvEnd.text = it }
        viewTimingOn.btnCancel.setOnClickListener(this@TimingOnCommandDialog)
        viewTimingOn.btnSend.setOnClickListener(this@TimingOnCommandDialog)
        viewTimingOn.tvStart.setOnClickListener(this@TimingOnCommandDialog)
        viewTimingOn.tvEnd.setOnClickListener(this@TimingOnCommandDialog)
        // 3 resends the command, anything else closes the dialog
        viewPrompt.setListener {
            if (it == 3) {
                viewTimingOn.btnSend.performClick()
            } else dismissAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) = viewBinding.run {
        when (v?.id) {
            viewTimingOn.btnCancel.id -> dismissAllowingStateLoss()
            // The picker's callback text goes straight into the label, which the send branch later
            // reads back.
            viewTimingOn.tvStart.id -> TimePickerDialog2 {
                viewTimingOn.tvStart.text = it
            }.showNow(childFragmentManager, "TimingOnCommandDialog")
            viewTimingOn.tvEnd.id -> TimePickerDialog2 {
                viewTimingOn.tvEnd.text = it
            }.showNow(childFragmentManager, "TimingOnCommandDialog")
            viewTimingOn.btnSend.id -> {
                val start: String = viewTimingOn.tvStart.text.toString()
                val end: String = viewTimingOn.tvEnd.text.toString()
                // Colons are dropped and the two times joined: "08:30" and "17:45" give
                // "0830,1745", so the command reads "TSWITCH,ON,0830,1745#" while the JSON keeps
                // the colon form with on set to 1.
                val value = start.replace(":", "") + "," + end.replace(":", "")
                val params: MutableMap<String?, Any?> = HashMap()
                params["on"] = 1
                params["startTime"] = start
                params["endTime"] = end
                // Keys come from a HashMap, so their order in the JSON string is not fixed.
                val jsonObject = JSONObject(params)
                val commandFormat = "TSWITCH,ON,%s#"
                val command: String = String.format(commandFormat, value)
                setCommand(command, jsonObject.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        viewBinding.run {
            when (commandType) {
                3 -> viewPrompt.showFailure(result, tips)
                4 -> viewPrompt.showSuccess(result, tips)
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.run {
            viewPrompt.showRequest(millis, StringUtils.getString(R.string.command_timing_on))
        }
    }
}
