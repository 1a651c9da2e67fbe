/*
 * Collects text from the user, inserts it into the template and sends the result as a command,
 * then follows that command in a prompt view. TtsTextWatcher enables the send button only while
 * the field has text. The formatted string is kept in sentText, so the prompt's retry resends
 * exactly what was sent. Ticks show a fixed sending title, and finish results switch the prompt to
 * failure or success.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogTtsBinding
import com.valrevan.gps.listener.OnCountChangedListener

/**
 * The template is a format string. The typed text replaces its specifier through String.format.
 * It is kept in the arguments, so the dialog the framework re-creates (a rotation) sends the same.
 */
class TtsDialog() : CommandFragment<DialogTtsBinding>(), View.OnClickListener {

    private var listener: OnCountChangedListener? = null

    constructor(template: String, listener: OnCountChangedListener? = null) : this() {
        arguments = Bundle().apply { putString("parameter_key0", template) }
        this.listener = listener
    }

    /**
     * Read on each access; requireArguments throws when no arguments are set, and a missing key
     * gives an empty template.
     */
    private val template get() = requireArguments().getString("parameter_key0").orEmpty()

    private var sentText: String? = null

    private fun bindListeners() {
        viewBinding.viewTts.btnCancel.setOnClickListener(this)
        viewBinding.viewTts.btnSend.setOnClickListener(this)

        val editText = viewBinding.viewTts.edtTts
        editText.addTextChangedListener(TtsTextWatcher(viewBinding))

        // Id 3 resends sentText unchanged, even if the field was edited since; any other id
        // dismisses the dialog.
        viewBinding.viewPrompt.setListener {
            if (it == 3) {
                sentText?.let { text -> setCommand(text) }
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.viewTts.btnCancel.id -> {
                dismissAllowingStateLoss()
            }

            viewBinding.viewTts.btnSend.id -> {
                val text = viewBinding.viewTts.edtTts.text.toString()
                // For the template "[%s]" and the text "hello", sentText becomes "[hello]".
                sentText = String.format(template, text)
                sentText?.let { setCommand(it) }
            }

            else -> {}
        }
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        // Type 3 switches the prompt to failure and type 4 to success; other types reach only the
        // base class.
        when (commandType) {
            3 -> {
                viewBinding.viewPrompt.showFailure(result, tips)
            }

            4 -> {
                viewBinding.viewPrompt.showSuccess(result, tips)
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.viewPrompt.showRequest(millis, StringUtils.getString(R.string.tts_sending))
    }
}
