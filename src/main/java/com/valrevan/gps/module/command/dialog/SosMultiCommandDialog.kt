/*
 * Edits three SOS numbers and sends them through a format template, like SosCommandDialog2. It
 * differs in taking its strings from three arguments and in querying the last command with the
 * orderKv argument instead of a fixed key. A result with a JSON "SOSnumber" list prefills the
 * fields. Send stores all three entries, blanks included, and shows progress before the command
 * goes out. Ticks from the base class hide the form and leave the prompt, whose retry clicks send
 * again.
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

class SosMultiCommandDialog : CommandFragment<DialogSosCommandBinding>(), View.OnClickListener {

    private var orderAdd: String? = null
    private var orderDel: String? = null
    /**
     * Key passed to queryLastCommand; when it is null, no earlier numbers are requested.
     */
    private var orderKv: String? = null
    private var numbers: MutableList<String> = ArrayList()
    private var defaultTitle = StringUtils.getString(R.string.command_please_wait)

    private fun bindListeners() {
        viewBinding.viewSos.tvCancel.setOnClickListener(this)
        viewBinding.viewSos.btnSend.setOnClickListener(this)

        viewBinding.viewPrompt.setListener {
            // Retry re-runs the send click, so edited fields are read again and a new command is
            // built.
            if (it == 3) {
                viewBinding.viewSos.btnSend.performClick()
            } else {
                dismiss()
            }
        }
        orderKv?.let {
            queryLastCommand(it)
        }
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
                            SosMultiNumberListToken().type
                        ) ?: ArrayList()
                        // Sizes 1 to 3 fill that many fields in order, so ["111"] sets only the
                        // first; 0 or more than 3 entries leave every field unchanged, as does a
                        // parse failure caught below.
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
                // Blank fields are kept, so the list always holds three entries in field order,
                // for example ["111","","333"].
                numbers.add(number1)
                numbers.add(number2)
                numbers.add(number3)
                var sb = ""
                // A comma follows indexes 0 and 1 only, giving "111,,333" for the example above,
                // with no trailing comma.
                numbers.forEachIndexed { index, s ->
                    sb += s + if (index != 2) "," else ""
                }
                showProgress()
                orderAdd?.let { command ->
                    val target = String.format(command, sb)
                    // The template's specifier receives the joined string; the full three-entry
                    // list goes under the "SOSnumber" key that onCommandResult reads back.
                    setCommand(target, toJsonObject("SOSnumber", numbers))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys read as null from getString; create always supplies all three.
        arguments?.apply {
            orderAdd = getString("parameter_key0")
            orderDel = getString("parameter_key1")
            orderKv = getString("parameter_key2")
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
        // Each tick hides the form and updates the prompt with millis and the fixed wait title.
        viewBinding.viewSos.root.visibility = View.GONE
        viewBinding.viewPrompt.showRequest(millis, defaultTitle)
    }

    companion object SosMultiCommandDialogFactory {

        @JvmStatic
        fun create(orderAdd: String, orderDel: String, orderKv: String): SosMultiCommandDialog {
            val fragment = SosMultiCommandDialog()
            fragment.arguments = Bundle().apply {
                putString("parameter_key0", orderAdd)
                putString("parameter_key1", orderDel)
                putString("parameter_key2", orderKv)
            }
            return fragment
        }
    }
}
