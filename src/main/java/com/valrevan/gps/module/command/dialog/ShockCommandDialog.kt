/*
 * Dialog that sends a chosen level, 1 to 6, as a SZCS#VIBL command. onCreate reads the current
 * level from arguments, and bindViews wires the buttons, the prompt and a radio group whose
 * checked button writes level. Send builds the command from level. Once ticks arrive, the form is
 * hidden and the prompt shows the request; the prompt's code 3 sends again, and success reports
 * index 0 to the optional listener.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogShockCommandBinding
import com.valrevan.gps.listener.OnIndexSelectedListener

class ShockCommandDialog : CommandFragment<DialogShockCommandBinding>(), View.OnClickListener {

    private var listener: OnIndexSelectedListener? = null
    private var title = StringUtils.getString(R.string.alert_start)
    /**
     * Default "0" has no radio button. onCreate replaces it with the argument, which is null when
     * the key is absent.
     */
    private var level: String? = "0"

    private fun sendShockCommand() {
        // Null level sends nothing. Level "3" sends "SZCS#VIBL=3" together with
        // toJsonObject("level", "3").
        level?.run {
            setCommand("SZCS#VIBL=%s".format(this), toJsonObject("level", this))
        }
    }

    private fun bindViews() {
        viewBinding.viewShock.btnCancel.setOnClickListener(this)
        viewBinding.viewShock.btnSend.setOnClickListener(this)
        viewBinding.viewPrompt.setListener {
            when (it) {
                // Prompt code 3 resends the current level, and any other code dismisses the
                // dialog.
                3 -> sendShockCommand()
                else -> dismiss()
            }
        }
        // Registered before the initial check below so that the check also writes level from the
        // checked button.
        viewBinding.viewShock.groupSwitch.setOnCheckedChangeListener { _, i ->
            level = when (i) {
                viewBinding.viewShock.radio2Level.id -> "2"
                viewBinding.viewShock.radio3Level.id -> "3"
                viewBinding.viewShock.radio4Level.id -> "4"
                viewBinding.viewShock.radio5Level.id -> "5"
                viewBinding.viewShock.radio6Level.id -> "6"
                else-> "1"
            }
        }
        // Checks the button that matches the value read from arguments in onCreate. Any other
        // value checks level 1, and the listener then sets level to "1".
        viewBinding.viewShock.groupSwitch.check(
            when (level) {
                "2" -> viewBinding.viewShock.radio2Level.id
                "3" -> viewBinding.viewShock.radio3Level.id
                "4" -> viewBinding.viewShock.radio4Level.id
                "5" -> viewBinding.viewShock.radio5Level.id
                "6" -> viewBinding.viewShock.radio6Level.id
                else -> viewBinding.viewShock.radio1Level.id
            }
        )
    }

    @Override
    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.viewShock.btnCancel.id -> dismiss()

            // Sends at once with whatever level the radio group last wrote, with no further check.
            viewBinding.viewShock.btnSend.id -> sendShockCommand()
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            level = getString(PARAM1)
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    @Override
    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        when (commandType) {
            3 -> viewBinding.viewPrompt.showFailure(result, tips)
            4 -> {
                viewBinding.viewPrompt.showSuccess(result, tips)
                // Only success notifies the listener with index 0, and failure leaves it
                // untouched.
                listener?.onSelected(0)
            }
        }
    }

    @Override
    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Hiding the form on every tick leaves only the prompt visible while the command runs.
        viewBinding.viewShock.root.visibility = View.GONE
        viewBinding.viewPrompt.showRequest(millis, title)
    }

    companion object {

        private const val PARAM1 = "parameter_key0"

        @JvmStatic
        fun newInstance(level: String, listener: OnIndexSelectedListener?): ShockCommandDialog {
            val fragment = ShockCommandDialog()
            fragment.listener = listener
            fragment.arguments = Bundle().apply {
                // Only the level goes into arguments, and the listener is kept in a field set just
                // above.
                putString(PARAM1, level)
            }
            return fragment
        }
    }
}
