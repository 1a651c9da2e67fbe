/*
 * Lets the user choose one of three SOS alarm modes or off, builds the matching command string and
 * JSON parameters, and sends them through the base dialog's setCommand. onCreate reads the
 * newInstance arguments. onViewCreated then wires the listeners before preselecting a radio, so
 * the check-change callback fills paramName and paramKv before any send. While a command runs, the
 * selection panel gives way to the prompt view. The prompt's retry resends the last built command,
 * and every dismissal reports 4 to the listener.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogSosAlarmBinding
import com.valrevan.gps.listener.AlarmCommandListener
import com.valrevan.gps.util.ViewUtils
import org.json.JSONObject
import java.util.HashMap

/**
 * SOS报警方式
 */
class SosAlarmCommandDialog : BaseCommandDialog<DialogSosAlarmBinding>(), View.OnClickListener {
    private var mode: String? = null
    private var onCommandTemplate: String? = null
    private var offCommand: String? = null
    private var paramName: String? = null
    private var paramKv: String? = null
    private var listener: AlarmCommandListener? = null

    private val alarmTitle = "SOS报警方式"

    /**
     * Sends nothing while paramName is null, which stays so until a radio callback has run with a
     * usable template or off command.
     */
    private fun sendCommand() {
        paramName?.let {
            com.apkfuns.logutils.LogUtils.i("paramName:$paramName paramKv:$paramKv")
            setCommand(it, paramKv)
        }
    }

    /**
     * Hides the selection panel and shows the request prompt with the remaining timeout.
     */
    override fun onCommandTick(timeOut: Int) {
        super.onCommandTick(timeOut)
        viewBinding.viewSos.root.visibility = View.GONE
        viewBinding.viewPrompt.showRequest(timeOut, alarmTitle)
    }

    override fun onCommandFinish(status: Int, way: String?, tips: String, isReceived: Boolean) {
        super.onCommandFinish(status, way, tips, isReceived)
        // Only status 3 (failure) and 4 (success) change the prompt; any other status leaves it as
        // it is.
        when (status) {
            3 -> {
                viewBinding.viewPrompt.showFailure(way, tips)
            }
            4 -> {
                viewBinding.viewPrompt.showSuccess(way, tips)
            }
        }
    }

    private fun initView() {
        mode?.also {
            // Maps the stored mode to a radio: "0", "1" and "2" pick radio1 to radio3, and any
            // other value picks radio4 (off).
            val checkId = when (it) {
                "0" -> {
                    viewBinding.viewSos.radio1.id
                }
                "1" -> {
                    viewBinding.viewSos.radio2.id
                }
                "2" -> {
                    viewBinding.viewSos.radio3.id
                }
                else -> {
                    viewBinding.viewSos.radio4.id
                }
            }
            // Clearing first makes check fire the change listener even if this id is already
            // checked; the clear itself fires with -1 and briefly sets the off values, which the
            // real check then replaces.
            viewBinding.viewSos.groupSwitch.clearCheck()
            viewBinding.viewSos.groupSwitch.check(checkId)
        } ?: run {
            viewBinding.viewSos.groupSwitch.clearCheck()
            viewBinding.viewSos.groupSwitch.check(viewBinding.viewSos.radio4.id)
        }
    }

    private fun setupListeners() {
        viewBinding.viewSos.btnCancel.setOnClickListener(this)
        viewBinding.viewSos.btnSend.setOnClickListener(this)
        viewBinding.viewPrompt.setListener {
            // Prompt action 3 retries with the last built command; any other action closes the
            // dialog.
            if (it == 3) {
                sendCommand()
            } else {
                dismissAllowingStateLoss()
            }
        }

        // Must be registered before initView runs, or the preselected radio would build no initial
        // command.
        viewBinding.viewSos.groupSwitch.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                viewBinding.viewSos.radio1.id -> {
                    // With a null template, the mode radios leave paramName and paramKv as they
                    // were.
                    onCommandTemplate?.also {
                        // Fills the template with the mode digit; for example, a pattern with one
                        // %s gets "0" here.
                        paramName = String.format(it, "0")
                        // Produces JSON with on=1 and the mode, such as {"on":"1","mode":"0"}; key
                        // order follows the HashMap.
                        paramKv = HashMap<String, String>().apply {
                            put("on", "1")
                            put("mode", "0")
                        }.run {
                            JSONObject(this).toString()
                        }
                    }
                }
                viewBinding.viewSos.radio2.id -> {
                    onCommandTemplate?.also {
                        paramName = String.format(it, "1")
                        paramKv = HashMap<String, String>().apply {
                            put("on", "1")
                            put("mode", "1")
                        }.run {
                            JSONObject(this).toString()
                        }
                    }
                }
                viewBinding.viewSos.radio3.id -> {
                    onCommandTemplate?.also {
                        paramName = String.format(it, "2")
                        paramKv = HashMap<String, String>().apply {
                            put("on", "1")
                            put("mode", "2")
                        }.run {
                            JSONObject(this).toString()
                        }
                    }
                }
                else -> {
                    // Radio4, or the -1 passed after clearCheck, selects the off command.
                    paramName = offCommand
                    paramKv = ViewUtils.toParamJson("0", "on")
                }
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            viewBinding.viewSos.btnCancel.id -> {
                dismissAllowingStateLoss()
            }
            viewBinding.viewSos.btnSend.id -> {
                sendCommand()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave all three fields null, and a null mode preselects off.
        arguments?.also {
            mode = it.getString("parameter_key0")
            onCommandTemplate = it.getString("parameter_key1")
            offCommand = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        initView()
    }

    override fun onDismissed() {
        super.onDismissed()
        // Reports 4 on every dismissal, whether or not a command was sent.
        listener?.onResult(4)
    }

    companion object {

        @JvmStatic
        fun newInstance(
            orderOn: String,
            orderOff: String,
            onState: String? = null,
            listener: AlarmCommandListener? = null
        ): SosAlarmCommandDialog {
            return SosAlarmCommandDialog().also {
                // The listener is held only in a field, not in the arguments bundle.
                it.listener = listener
                // parameter_key0 is written only when onState is given, so omitting it preselects
                // off.
                it.arguments = Bundle().also { args ->
                    onState?.also { say ->
                        args.putString("parameter_key0", say)
                    }
                    args.putString("parameter_key1", orderOn)
                    args.putString("parameter_key2", orderOff)
                }
            }
        }
    }
}
