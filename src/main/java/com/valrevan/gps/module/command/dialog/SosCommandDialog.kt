/*
 * Edits up to three SOS phone numbers for a device. It sends them as one add command, or sends a
 * delete command when all fields are empty. setupViews wires the buttons and asks the view model
 * for the last SOS command. onCommandResult reads the SOSnumber list from a result's payload back
 * into the three fields. Pressing send collects the non-empty fields in order, and sendNumbers
 * formats them into addCommand. The base class's tick and finish callbacks replace the edit view
 * with viewPrompt.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogSosCommandBinding

/**
 * describe @ 发送一键报警指令
 */
class SosCommandDialog : CommandFragment<DialogSosCommandBinding>(), View.OnClickListener {
    /**
     * Fixed title shown on viewPrompt while a command is waiting.
     */
    private var title: String = StringUtils.getString(R.string.sosAlarm)
    /**
     * Format template with one %s, which receives the comma-joined numbers.
     */
    private var addCommand: String? = null
    private var deleteCommand: String? = null
    /**
     * Reused on every send: it is cleared and refilled from the fields, then passed to
     * sendNumbers.
     */
    private var numbers: MutableList<String> = arrayListOf()

    companion object SosCommandFactory {
        val factory get() = this

        // Stores both templates in arguments under parameter_key0 and parameter_key1 for onCreate
        // to read back.
        @JvmStatic
        fun create(orderAdd: String, orderDel: String): SosCommandDialog {
            val dialog = SosCommandDialog()
            val bundle = Bundle()
            bundle.putString("parameter_key0", orderAdd)
            bundle.putString("parameter_key1", orderDel)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            addCommand = it.getString("parameter_key0")
            deleteCommand = it.getString("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        viewBinding.run {
            viewSos.run {
                tvCancel.setOnClickListener(this@SosCommandDialog)
                btnSend.setOnClickListener(this@SosCommandDialog)
            }
            viewPrompt.setListener {type ->
                when (type) {
                    // Code 3 replays the send button, so a retry goes through the same field
                    // collection in onClick.
                    3 -> viewSos.btnSend.performClick()
                    else -> dismiss()
                }
            }
            viewModel.run {
                // Requests the last stored command under the "SOS" key, wrapped by
                // wrapAsJsonArray.
                this@SosCommandDialog.queryLastCommand(wrapAsJsonArray("SOS"))
            }
        }
    }

    override fun onCommandTick(waitSecond: Int) {
        super.onCommandTick(waitSecond)
        viewBinding.run {
            viewSos.root.visibility = View.GONE
            viewPrompt.showRequest(waitSecond, title)
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        // Expects SOSnumber to hold a JSON array of strings: ["111","222"] fills the first two
        // fields and leaves the third untouched. An empty list, a list longer than three, a
        // missing key or a blank string changes nothing, and a parse error is caught and printed.
        commandResult.paramKv?.let {
            if (it.containsKey("SOSnumber")) {
                val numberString = it["SOSnumber"]
                if (!TextUtils.isEmpty(numberString)) {
                    try {
                        // A null from Gson becomes an empty list, so the size check below matches
                        // no branch.
                        val numbers = Gson().fromJson<List<String>>(numberString, SosNumberListToken().type) ?: arrayListOf()
                        viewBinding.run {
                            when (numbers.size) {
                                1 -> viewSos.edtSos1.setText(numbers[0])
                                2 -> {
                                    viewSos.edtSos1.setText(numbers[0])
                                    viewSos.edtSos2.setText(numbers[1])
                                }
                                3 -> {
                                    viewSos.edtSos1.setText(numbers[0])
                                    viewSos.edtSos2.setText(numbers[1])
                                    viewSos.edtSos3.setText(numbers[2])
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Carries the generic type List<String> to Gson, which a plain class literal would lose
     * through type erasure.
     */
    private class SosNumberListToken : TypeToken<List<String>>()

    /**
     * Type 3 shows failure and type 4 shows success on viewPrompt; other types are ignored.
     */
    override fun onCommandFinish(commandType: Int, command: String?, msg: String, isTimeout: Boolean) {
        super.onCommandFinish(commandType, command, msg, isTimeout)
        viewBinding.run {
            when (commandType) {
                3 -> viewPrompt.showFailure(command, msg)
                4 -> viewPrompt.showSuccess(command, msg)
            }
        }
    }

    //发送SOS指令
    fun sendNumbers(numberArray: List<String>) {
        // An empty list sends deleteCommand with an empty SOSnumber. One to three numbers are
        // comma-joined into addCommand: ["111","222"] gives String.format(addCommand, "111,222"),
        // with the list itself as SOSnumber. Sizes above three, or a null template, send nothing.
        when (numberArray.size) {
            0 -> {
                deleteCommand?.let { setCommand(it, toJsonObject("SOSnumber", ""))}
            }
            1 -> {
                addCommand?.let { setCommand(String.format(it, numberArray[0]), toJsonObject("SOSnumber", numberArray))}
            }
            2 -> {
                addCommand?.let { setCommand(String.format(it, "${numberArray[0]},${numberArray[1]}"), toJsonObject("SOSnumber", numberArray)) }
            }
            3 -> {
                addCommand?.let { setCommand(String.format(it, "${numberArray[0]},${numberArray[1]},${numberArray[2]}"), toJsonObject("SOSnumber", numberArray)) }
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                viewSos.tvCancel.id -> dismissAllowingStateLoss()
                viewSos.btnSend.id -> {
                    // Clearing first keeps numbers from an earlier send out of this one.
                    numbers.clear()
                    val number1 = viewSos.edtSos1.text.toString()
                    val number2 = viewSos.edtSos2.text.toString()
                    val number3 = viewSos.edtSos3.text.toString()
                    // Blank fields are skipped, so later numbers shift forward: "a", "", "c"
                    // becomes ["a","c"]. When all three fields are empty, numbers stays empty and
                    // sendNumbers issues the delete command.
                    if (number1.isNotEmpty() || number2.isNotEmpty() || number3.isNotEmpty())
                        viewBinding.run {
                            if (number1.isNotEmpty()) {
                                numbers.add(number1)
                            }
                            if (number2.isNotEmpty()) {
                                numbers.add(number2)
                            }
                            if (number3.isNotEmpty()) {
                                numbers.add(number3)
                            }
                        }
                    sendNumbers(numbers)
                }
            }
        }
    }

}
