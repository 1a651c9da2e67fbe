/*
 * Shows one device's arm/disarm command panel, or an automatic-defence panel when defenceMode is
 * 0. newInstance packs two ints into arguments. onCreate reads them back and looks up the arm and
 * disarm command strings, and refreshView decides which panel and which command are current.
 * bindListeners routes the command view's event codes to sending, toggling, or switching automatic
 * defence on or off through a CommandWaitDialog. The base class reports progress through
 * onCommandTick and onCommandFinish, which drive the same command view.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogCommandBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.OnIndexSelectedListener
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.alarm.CommandWaitDialog
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.highlightAll

/**
 * describe @ 单品指令处理
 */
class CommandDialog : CommandFragment<DialogCommandBinding>() { //0-撤防;1-布防
    /**
     * Decides which preview refreshView shows: 1 shows the disarm prompt and makes disarmCommand
     * current, and any other value shows the arm prompt. Event 5 toggles it.
     */
    private var armState = 0                //布撤防指令,0-撤防;1-布防
    private var armCommand: String? = ""     //布防指令
    private var disarmCommand: String? = ""  //撤防指令
    /**
     * The command sent on event 2. refreshView sets it to disarmCommand or armCommand, and it
     * keeps its old value while the automatic panel is shown.
     */
    private var currentCommand: String? = ""

    /**
     * Read from parameter_key1. The automatic on/off commands write it back with the opposite
     * number to their payload: a success for {"mode":1} sets this to 0.
     */
    private var defenceMode = 1         //防盗模式: 0-自动; 1-手动

    companion object CommandDialogFactory {

        @JvmStatic
        fun newInstance(onlineState: Int, defenceMode: Int): CommandDialog {
            val dialog = CommandDialog()
            val bundle = Bundle()
            bundle.putInt("parameter_key0", onlineState)
            bundle.putInt("parameter_key1", defenceMode)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // parameter_key0 is read into armState, so the value passed as onlineState decides
            // which prompt is shown first.
            armState = it.getInt("parameter_key0")
            // Both commands come from the same lookup, with flag 1 for arm and 0 for disarm. If
            // the lookup yields null, the field is null and event 2 sends nothing while it is
            // current.
            armCommand = DeviceCommandBuilder.getSwitchCommands(AppStore.pageSize, 1)?.get(41)
            disarmCommand = DeviceCommandBuilder.getSwitchCommands(AppStore.pageSize, 0)?.get(41)
            defenceMode = it.getInt("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshView()
        bindListeners()
    }

    /**
     * describe 设置UI
     */
    fun refreshView() {
        // With defenceMode 0 only the automatic panel is visible, and the method returns before
        // currentCommand is touched.
        viewBinding.run {
            if (defenceMode == 0) {
                includeAuto.root.visibility = View.VISIBLE
                viewCommand.visibility = View.GONE
                return
            }
            includeAuto.root.visibility = View.GONE
            viewCommand.visibility = View.VISIBLE
            if (armState == 1) {
                val content = StringUtils.format(
                    "%s\n\n%s",
                    StringUtils.getString(R.string.afterDisarm),
                    StringUtils.getString(R.string.depictDisarm)
                )
                viewCommand.showPreview(true, R.mipmap.img_prompt_disalarm, StringUtils.getString(R.string.disarm2), content)
                // Newlines are turned into <br> before Html.fromHtml, because HTML parsing would
                // otherwise collapse them. highlightAll is applied to the listed strings within
                // the text.
                viewCommand.getPreview().text = Html.fromHtml(content.replace("\n", "<br>").highlightAll(
                    StringUtils.getString(R.string.off),
                    StringUtils.getString(R.string.offed),
                    StringUtils.getString(R.string.under)
                ))
                currentCommand = disarmCommand
            } else {
                val content = StringUtils.format(
                    "%s\n\n%s",
                    StringUtils.getString(R.string.afterArm),
                    StringUtils.getString(R.string.depictArm)
                )
                viewCommand.showPreview(true, R.mipmap.img_prompt_alarm_on, StringUtils.getString(R.string.arm), content)
                viewCommand.getPreview().text = Html.fromHtml(content.replace("\n", "<br>").highlightAll(
                    StringUtils.getString(R.string.on),
                    StringUtils.getString(R.string.onPi),
                    StringUtils.getString(R.string.set),
                    StringUtils.getString(R.string.under)
                ))
                currentCommand = armCommand
            }
        }
    }

    /**
     * describe 设置监听
     */
    private fun bindListeners() {
        viewBinding.run {
            // Event codes from viewCommand: 2 sends currentCommand with no key-value payload. 5
            // flips armState and redraws, so the other command becomes current. 6 asks for
            // confirmation before enabling automatic defence. Any other code dismisses.
            viewCommand.setListener { type ->
                when (type) {
                    2 -> {
                        currentCommand?.let { setCommand(it, null) }
                    }
                    5 -> {
                        // Any value other than 1, including 0, becomes 1, so after the first
                        // toggle armState stays within 0 and 1.
                        armState = when (armState) {
                            1 -> 0
                            else -> 1
                        }
                        refreshView()
                    }
                    6 -> {
                        DeviceActionUtils.showMessageDialog(mActivity, title = "", content = StringUtils.getString(R.string.promptOpenAuto),
                            confirmListener = OnValueListener<Any> { which -> onAutoOnConfirmed(which) })
                    }
                    else -> dismiss()
                }
            }
            includeAuto.btnPreviewCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // tvSwitch on the automatic panel asks for confirmation before automatic defence is
            // turned off.
            includeAuto.tvSwitch.setOnClickListener {
                DeviceActionUtils.showMessageDialog(mActivity, title = "", content = StringUtils.getString(R.string.promptOffAuto),
                    confirmListener = OnValueListener<Any> { which -> onAutoOffConfirmed(which) })
            }
        }
    }

    private fun onAutoOnConfirmed(which: Any?) {
        // Sends "zdsf,1" with payload {"mode":1}. Only a result of 4 from the wait dialog switches
        // to defenceMode 0 and redraws into the automatic panel; any other result leaves the view
        // unchanged.
        val command = String.format("zdsf,%s", "1")
        showCommandDialog(command, com.alibaba.fastjson.JSON.toJSONString(mapOf("mode" to 1))) { type1 ->
            if (type1 == 4) {
                defenceMode = 0
                refreshView()
            }
        }
    }

    private fun onAutoOffConfirmed(which: Any?) {
        // Mirror of onAutoOnConfirmed: it sends "zdsf,0" with {"mode":0}, and a result of 4 sets
        // defenceMode 1 so the manual arm/disarm panel returns.
        val command = String.format("zdsf,%s", "0")
        showCommandDialog(command, com.alibaba.fastjson.JSON.toJSONString(mapOf("mode" to 0))) { type ->
            if (type == 4) {
                defenceMode = 1
                refreshView()
            }
        }
    }

    /**
     * describe 显示指令执行 Dialog
     */
    private fun showCommandDialog(paramName: String, paramKv: String, listener: OnIndexSelectedListener) {
        // showNow adds the wait dialog to childFragmentManager immediately under the tag
        // "AlarmCommandDialog". The listener receives its result code.
        val dialog = CommandWaitDialog(paramName, paramKv, listener)
        dialog.showNow(childFragmentManager, "AlarmCommandDialog")
    }

    /**
     * After the base class handling, passes the remaining wait seconds to the command view.
     */
    override fun onCommandTick(waitSecond: Int) {
        super.onCommandTick(waitSecond)
        viewBinding.run {
            viewCommand.showRequest(waitSecond)
        }
    }

    override fun onCommandFinish(commandType: Int, command: String?, msg: String, isTimeout: Boolean) {
        super.onCommandFinish(commandType, command, msg, isTimeout)
        viewBinding.run {
            when (commandType) {
                // Type 3 shows the failure view. Type 4 shows success and posts
                // "command_notify_event" on XEventBus. Other types change nothing here.
                3 -> viewCommand.showFail(command, msg)
                4 -> {
                    viewCommand.showSuccess(command, msg)
                    XEventBus.post("command_notify_event")
                }
            }
        }
    }

}
