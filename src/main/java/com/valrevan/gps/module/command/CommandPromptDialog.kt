/*
 * Dialog that sends a single command as soon as its view exists and shows its progress.
 * newInstance packs the command name, title and parameter string into arguments, and onCreate
 * unpacks them before onViewCreated sends the command. Ticks redraw the request state, and finish
 * shows failure (3) or success (4). The prompt view's callback resends on 3 and dismisses
 * otherwise. The listener gets 4 on success from both onCommandFinish and onCommandSucceeded.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCommandPromptBinding
import com.valrevan.gps.listener.OnCommandListener

/**
 *
 * @Description:     指令发送提示弹窗
 */
class CommandPromptDialog : BaseCommandDialog<DialogCommandPromptBinding>(DialogCommandPromptBinding::inflate) {
    var paramName = ""
    var title = ""
    var paramKv: String? = null
    /**
     * Set on the instance, not through arguments, so it does not come back when the fragment is
     * recreated from its saved state.
     */
    var listener: OnCommandListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives null, and toString() turns it into the text "null". paramKv
            // below stays null instead.
            paramName = it.getString("parameter_key0").toString()
            title = it.getString("parameter_key1").toString()
            paramKv = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        // The listener is attached before the first send, so the prompt's callback is ready when
        // the request starts.
        initData()
    }

    private fun initData() {
        setCommand(paramName, paramKv)
        viewBinding.viewPrompt.showRequest(0, title)
    }

    private fun initListener() {
        viewBinding.viewPrompt.setListener {
            // 3: 失败，重新发送
            if (it == 3) {
                // Resends with the same name and parameters. Any status other than 3 closes the
                // dialog.
                setCommand(paramName, paramKv)
            } else dismiss()
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.viewPrompt.showRequest(millis, title)
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        when (commandType) {
            3 -> viewBinding.viewPrompt.showFailure(result, tips)
            4 -> {
                viewBinding.viewPrompt.showSuccess(result, tips)
                listener?.onCommand(4)
            }
        }
    }

    override fun onCommandSucceeded() {
        super.onCommandSucceeded()
        listener?.onCommand(4)
    }

    companion object {
        @JvmStatic
        fun newInstance(paramName: String, title: String, paramKv: String? = null, listener: OnCommandListener? = null): CommandPromptDialog {
            val fragment = CommandPromptDialog()
            fragment.listener = listener
            val bundle = Bundle().apply {
                putString("parameter_key0", paramName)
                putString("parameter_key1", title)
                putString("parameter_key2", paramKv)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
