/*
 * Edits up to three SOS numbers and sends them as one command built from a format template passed
 * in the arguments. When the view is created it binds the buttons and asks the base class for the
 * last command under the fixed "SOS," key. onCommandResult prefills the fields from a JSON
 * "SOSnumber" list. Send formats the template with the three fields joined by commas and stores
 * the non-empty numbers under that same key. Progress ticks hide the form and hand the screen to
 * the prompt, whose retry clicks send again.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogSosCommandBinding

class SosCommandDialog2 : CommandFragment<DialogSosCommandBinding>(), View.OnClickListener {

    /**
     * Format template from the arguments; while it is null, send builds nothing.
     */
    private var orderAdd: String? = null
    private var numbers: MutableList<String> = ArrayList()
    /**
     * Resolved once when the fragment is constructed and shown as the prompt title on every tick.
     */
    private var defaultTitle = StringUtils.getString(R.string.command_please_wait)

    private fun bindListeners() {
        viewBinding.viewSos.tvCancel.setOnClickListener(this)
        viewBinding.viewSos.btnSend.setOnClickListener(this)

        viewBinding.viewPrompt.setListener {
            // Retry goes through performClick, so it re-reads the fields and rebuilds the command
            // rather than resending a stored one.
            if (it == 3) {
                viewBinding.viewSos.btnSend.performClick()
            } else {
                dismiss()
            }
        }
        queryLastCommand(wrapAsJsonArray("SOS,"))
    }

    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        commandResult.paramKv?.let {
            if (it.containsKey("SOSnumber")) {
                val sosNumber = it["SOSnumber"]
                if (!TextUtils.isEmpty(sosNumber)) {
                    try {
                        val list = Gson().fromJson<MutableList<String>>(
                            sosNumber,
                            SosNumberListToken().type
                        ) ?: ArrayList()
                        // Sizes 1 to 3 fill that many fields in order, so ["111","222"] fills the
                        // first two and leaves the third as it was; an empty list or one longer
                        // than three changes no field. Gson can return null (for the text null),
                        // which the empty-list fallback covers, and malformed JSON lands in the
                        // catch with the fields untouched.
                        when (list.size) {
                            1 -> viewBinding.viewSos.edtSos1.setText(list[0])
                            2 -> {
                                viewBinding.viewSos.edtSos1.setText(list[0])
                                viewBinding.viewSos.edtSos2.setText(list[1])
                            }

                            3 -> {
                                viewBinding.viewSos.edtSos1.setText(list[0])
                                viewBinding.viewSos.edtSos2.setText(list[1])
                                viewBinding.viewSos.edtSos3.setText(list[2])
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.viewSos.tvCancel.id -> {
                dismissAllowingStateLoss()
            }

            viewBinding.viewSos.btnSend.id -> {
                numbers.clear()
                val number1 = viewBinding.viewSos.edtSos1.text.toString()
                val number2 = viewBinding.viewSos.edtSos2.text.toString()
                val number3 = viewBinding.viewSos.edtSos3.text.toString()
                // The command string always carries three comma-separated slots, blanks included:
                // "111", "" and "333" give "111,,333", while numbers receives only ["111","333"].
                val sb = StringBuilder().apply {
                    append(number1)
                    append(",")
                    append(number2)
                    append(",")
                    append(number3)
                }
                if (number1.isNotEmpty()) numbers.add(number1)
                if (number2.isNotEmpty()) numbers.add(number2)
                if (number3.isNotEmpty()) numbers.add(number3)
                orderAdd?.let {
                    // String.format puts the joined numbers into the template's specifier; the
                    // stored "SOSnumber" key matches the one onCommandResult reads.
                    val command = String.format(it, sb.toString())
                    setCommand(command, toJsonObject("SOSnumber", numbers))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            orderAdd = getString("parameter_key0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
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
        viewBinding.viewSos.root.visibility = View.GONE
        viewBinding.viewPrompt.showRequest(millis, defaultTitle)
    }

    companion object SosCommandDialogFactory {
        val factory get() = this


        @JvmStatic
        fun create(orderAdd: String): SosCommandDialog2 {
            val fragment = SosCommandDialog2()
            fragment.arguments = Bundle().apply {
                putString("parameter_key0", orderAdd)
            }
            return fragment
        }
    }
}
