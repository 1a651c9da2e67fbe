/*
 * Lets the user pick one of three SOS alarm modes, or turn SOS alarm off, and then sends the
 * matching command. newInstance stores the optional mode and the on/off command templates in
 * arguments and keeps the listener in a field. Checking a radio button fills paramName and
 * paramKv, and sending hands them to the base class's setCommand. Progress and results from the
 * base class swap the selection view for viewPrompt, and onCommandSucceeded reports 4 to the
 * listener.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogSosAlarmBinding
import com.valrevan.gps.listener.OnIndexSelectedListener
import com.valrevan.gps.util.toJsonObject
import org.json.JSONObject
import java.util.HashMap

/**
 * describe @ sos报警关闭等操作
 */
class SosAlarmDialog : CommandFragment<DialogSosAlarmBinding>(), View.OnClickListener {
    /**
     * A format template with one %s, which receives the mode digit "0", "1" or "2".
     */
    private var orderOn: String? = null     //开启sos报警指令
    private var orderOff: String? = null    //关闭sos报警指令
    /**
     * Both stay null until the radio group reports a check. While paramName is null, sendCommand
     * does nothing.
     */
    private var paramName: String? = null   //发送给设备的指令
    private var paramKv: String? = null     //K-V键值
    private var mode: String? = null
    private var listener: OnIndexSelectedListener? = null
    private val title = StringUtils.getString(R.string.promptSendCmd)

    companion object SosAlarmFactory {

        @JvmStatic
        fun newInstance(orderOn: String, orderOff: String, mode:String? = null, listener: OnIndexSelectedListener? = null): SosAlarmDialog {
            val dialog = SosAlarmDialog()
            dialog.listener = listener
            val bundle = Bundle()
            mode?.let {
                bundle.putString("parameter_key0", mode)
            }
            bundle.putString("parameter_key1", orderOn)
            bundle.putString("parameter_key2", orderOff)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mode = it.getString("parameter_key0")
            orderOn = it.getString("parameter_key1")
            orderOff = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindListeners must run first, because the check in updateRadioSelection is what fires
        // the change listener that fills paramName and paramKv.
        bindListeners()
        updateRadioSelection()
    }

    /**
     * describe 根据模式更新选项
     */
    private fun updateRadioSelection() {
        viewBinding.run {
            val radioId = when (mode) {
                "0" -> viewSos.radio1.id
                "1" -> viewSos.radio2.id
                "2" -> viewSos.radio3.id
                else -> viewSos.radio4.id
            }
            // RadioGroup.check does nothing for an id that is already checked, so clearCheck
            // forces the listener to fire. clearCheck reports -1, which passes through the off
            // branch before the real check overwrites it.
            viewSos.groupSwitch.clearCheck()
            viewSos.groupSwitch.check(radioId)
        }
    }

    /**
     * describe 设置监听
     */
    private fun bindListeners() {
        viewBinding.run {
            viewSos.run {
                btnCancel.setOnClickListener(this@SosAlarmDialog)
                btnSend.setOnClickListener(this@SosAlarmDialog)
            }
            // Result codes from viewPrompt: 3 sends the current selection again, and any other
            // code dismisses.
            viewPrompt.setListener { type ->
                when (type) {
                    3 -> {
                        sendCommand()
                    }
                    else -> dismissAllowingStateLoss()
                }
            }
            viewSos.groupSwitch.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Radio2 formats orderOn with "1" and sets paramKv to {"on":"1","mode":"1"};
                    // radio1 and radio3 do the same with "0" and "2". If orderOn is null,
                    // paramName and paramKv keep their previous values.
                    viewSos.radio1.id -> {
                        orderOn?.let {
                            paramName = String.format(it, "0")
                            paramKv = HashMap<String, String>().apply {
                                put("on", "1")
                                put("mode", "0")
                            }.let {
                                JSONObject(it).toString()
                            }
                        }
                    }
                    viewSos.radio2.id -> {
                        orderOn?.let {
                            paramName = String.format(it, "1")
                            paramKv = HashMap<String, String>().apply {
                                put("on", "1")
                                put("mode", "1")
                            }.let {
                                JSONObject(it).toString()
                            }
                        }
                    }
                    viewSos.radio3.id -> {
                        orderOn?.let {
                            paramName = String.format(it, "2")
                            paramKv = HashMap<String, String>().apply {
                                put("on", "1")
                                put("mode", "2")
                            }.let {
                                JSONObject(it).toString()
                            }
                        }
                    }
                    else -> {
                        // Radio4, and the -1 reported by clearCheck, both land here. They select
                        // the off command with an "on" value of "0".
                        paramName = orderOff
                        paramKv = "0".toJsonObject("on")
                    }
                }
            }
        }
    }

    /**
     * Once a command is running, the selection view is hidden and viewPrompt counts down under the
     * fixed title.
     */
    override fun onCommandTick(waitSecond: Int) {
        super.onCommandTick(waitSecond)
        viewBinding.run {
            viewSos.root.visibility = View.GONE
            viewPrompt.showRequest(waitSecond, title)
        }
    }

    override fun onCommandFinish(commandType: Int, command: String?, msg: String, isTimeout: Boolean) {
        super.onCommandFinish(commandType, command, msg, isTimeout)
        viewBinding.run {
            when (commandType) {
                3 -> viewPrompt.showFailure(command, msg)
                4 -> viewPrompt.showSuccess(command, msg)
            }
        }
    }

    override fun onCommandSucceeded() {
        super.onCommandSucceeded()
        // The listener is the one passed to newInstance and can be null, in which case nothing is
        // reported.
        listener?.onSelected(4)
    }

    /**
     * describe 发送指令
     */
    fun sendCommand() {
        paramName?.let {
            // Logs the pair, then passes paramKv unchanged, which may still be null.
            com.apkfuns.logutils.LogUtils.i("paramName:$it paramKv:$paramKv")
            setCommand(it, paramKv)
        }
    }

    /**
     * Handles btnCancel and btnSend from the selection view; other ids are ignored.
     */
    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                viewSos.btnCancel.id -> dismissAllowingStateLoss()
                viewSos.btnSend.id -> sendCommand()
            }
        }
    }
}
