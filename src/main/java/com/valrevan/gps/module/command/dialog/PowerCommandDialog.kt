/*
 * Dialog for remote engine power on or off, driven by the onlineState argument. onCreate reads
 * that state and looks up both switch commands, and onViewCreated draws the preview for the
 * opposite action and binds the click handler. The preview step also picks currentCommand, which
 * the click handler sends; the handler can instead flip the state and redraw, or dismiss.
 * onCommandFinish shows the outcome, forwards 3 or 4 to the callback and posts a notify event on
 * success.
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
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.TextHighlighter

class PowerCommandDialog : CommandFragment<DialogCommandBinding>() {

    /**
     * Receives 3 on failure and 4 on success from onCommandFinish, and is set only through
     * newInstance.
     */
    private var callback: OnValueListener<Int>? = null
    private var onlineState = 0
    private var onCommand: String? = ""
    private var offCommand: String? = ""
    /**
     * Command the send code uses. updateView assigns it, so the preview must be drawn before any
     * click sends.
     */
    private var currentCommand: String? = ""

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            onlineState = getInt(PARAM1)

            // Both commands are looked up with the same key 40 from a set that depends on
            // AppStore.pageSize. They stay null if the builder returns null. Without
            // arguments they keep their empty-string defaults.
            onCommand = DeviceCommandBuilder.instance.getSwitchCommands(AppStore.pageSize, ON)?.get(40)

            offCommand = DeviceCommandBuilder.instance.getSwitchCommands(AppStore.pageSize, OFF)?.get(40)
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateView()
        bindListener()
    }

    @Override
    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        when (commandType) {
            3 -> {
                viewBinding.viewCommand.showFail(result, tips)
                callback?.onValue(3)
            }

            4 -> {
                viewBinding.viewCommand.showSuccess(result, tips)
                // Posted only on success, after the success view is shown and before the callback
                // runs.
                XEventBus.post("command_notify_event")
                callback?.onValue(4)
            }
        }
    }

    @Override
    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.viewCommand.showRequest(millis)
    }

    fun updateView() {
        // ON means the engine is on now, so the dialog offers power off and currentCommand becomes
        // offCommand. Any other value offers power on with onCommand.
        if (onlineState == ON) {
            val describe = StringUtils.format("%s\n\n%s", StringUtils.getString(R.string.start_engine_describe), StringUtils.getString(R.string.start_engine_describe_short))
            viewBinding.viewCommand.showPreview(true, R.mipmap.ic_engine_off, StringUtils.getString(R.string.remote_power_off), describe)
            // Newlines become <br> before the text is parsed as HTML, where plain newlines would
            // collapse. This replaces the preview text set by showPreview just above.
            viewBinding.viewCommand.getPreview().text = Html.fromHtml(
                TextHighlighter.highlightAll(describe.replace("\n", "<br>"), StringUtils.getString(R.string.engine_off), StringUtils.getString(R.string.engine_off_chat))
            )

            currentCommand = offCommand
        } else {
            val describe = StringUtils.format("%s\n\n%s", StringUtils.getString(R.string.stop_engine_describe), StringUtils.getString(R.string.stop_engine_describe_short))
            viewBinding.viewCommand.showPreview(true, R.mipmap.ic_engine_on, StringUtils.getString(R.string.remote_power_on), describe)
            viewBinding.viewCommand.getPreview().text = Html.fromHtml(
                TextHighlighter.highlightAll(
                    describe.replace("\n", "<br>"), StringUtils.getString(R.string.engine_on), StringUtils.getString(R.string.engine_on_chat)))

            currentCommand = onCommand
        }
    }

    private fun bindListener() {
        viewBinding.viewCommand.setListener { this.handleClick(it) }
    }

    private fun handleClick(i: Int) {
        when (i) {
            // Code 2 sends the current command with no JSON object, and a null currentCommand
            // sends nothing.
            2 -> currentCommand?.run { setCommand(this, null) }
            5 -> {
                // Code 5 flips the state without sending. For example, ON becomes OFF and the
                // preview switches to power on with onCommand.
                onlineState = if (onlineState == ON) OFF else ON
                updateView()
            }
            else -> dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * ON and OFF serve both as onlineState values and as the selector passed to
         * getSwitchCommands.
         */
        private const val ON = 1
        private const val OFF = 0
        private const val PARAM1 = "parameter_key0"

        @JvmStatic
        fun newInstance(onlineState: Int, listener: OnValueListener<Int>?): PowerCommandDialog {
            val fragment = PowerCommandDialog()
            fragment.callback = listener
            fragment.arguments = Bundle().apply {
                putInt(PARAM1, onlineState)
            }
            return fragment
        }
    }
}
