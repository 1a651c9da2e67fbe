/*
 * Edits three SOS numbers at once and sends them as one comma-joined order built from a format
 * string taken from the arguments. onCreate reads the format and the query order. initView queries
 * the last command if there is a query order. onCommandResult parses the stored JSON list back
 * into the three fields. Sending formats the order, shows progress and hands setCommand the order
 * together with the numbers under key SOSnumber. onCommandTick then swaps the editor for the
 * prompt, and onCommandFinish shows failure for code 3 or success for code 4.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogSosCommandBinding

class IH11SosNumDialog : BaseCommandDialog<DialogSosCommandBinding>(), View.OnClickListener {

    /**
     * Format with one %s slot for the joined numbers; when null, pressing send only shows progress
     * and sends nothing.
     */
    private var addOrderFormat: String? = null
    private var queryOrder: String? = null
    /**
     * Rebuilt on every send with exactly three entries, empty ones included.
     */
    private var numbers = mutableListOf<String>()
    val title = "SOS电话号码"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            addOrderFormat = getString("parameter_key0")
            getString("parameter_key1")
            queryOrder = getString("parameter_key2")
        }
    }

    fun initView() {
        viewBinding.apply {
            viewSos.tvCancel.setOnClickListener(this@IH11SosNumDialog)
            viewSos.btnSend.setOnClickListener(this@IH11SosNumDialog)
            viewPrompt.setListener { code ->
                when (code) {
                    3 -> viewSos.btnSend.performClick()
                    else -> dismiss()
                }
            }
            queryOrder?.apply { queryLastCommand(this) }
        }
    }

    override fun onClick(view: View?) {
        viewBinding.apply {
            when (view?.id) {
                viewSos.tvCancel.id -> dismissAllowingStateLoss()
                viewSos.btnSend.id -> {
                    numbers.clear()
                    val num1 = viewSos.edtSos1.text.toString()
                    val num2 = viewSos.edtSos2.text.toString()
                    val num3 = viewSos.edtSos3.text.toString()
                    numbers.add(num1)
                    numbers.add(num2)
                    numbers.add(num3)
                    // Comma-separated numbers, no separator after the third one
                    var orderValue = ""
                    // Joins the entries with commas, so 111, empty and 333 give 111,,333; empty
                    // entries keep their comma slots.
                    numbers.forEachIndexed { index, number ->
                        orderValue += "$number${if (index == 2) "" else ","}"
                    }
                    showProgress()
                    addOrderFormat?.apply {
                        // The list itself, not the joined string, goes under SOSnumber, which is
                        // the form onCommandResult parses back as a JSON list.
                        setCommand(
                            String.format(this, orderValue),
                            this@IH11SosNumDialog.toJsonObject("SOSnumber", numbers)
                        )
                    }
                }
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        commandResult.paramKv?.apply {
            if (containsKey("SOSnumber")) {
                get("SOSnumber")?.apply {
                    if (!TextUtils.isEmpty(this)) {
                        try {
                            // Uses the SosNumListToken type to get List<String>; a JSON null
                            // yields null, which becomes an empty list.
                            val list = Gson().fromJson<List<String>?>(this, SosNumListToken().type)
                            val nums = list ?: arrayListOf()
                            viewBinding.apply {
                                // Fills the first n fields only for sizes 1 to 3; any other size,
                                // including 0 or more than 3, leaves every field unchanged.
                                when (nums.size) {
                                    1 -> viewSos.edtSos1.setText(nums[0])
                                    2 -> {
                                        viewSos.edtSos1.setText(nums[0])
                                        viewSos.edtSos2.setText(nums[1])
                                    }
                                    3 -> {
                                        viewSos.edtSos1.setText(nums[0])
                                        viewSos.edtSos2.setText(nums[1])
                                        viewSos.edtSos3.setText(nums[2])
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Malformed JSON lands here, and the fields keep their current text.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onCommandFinish(code: Int, result: String?, tips: String, extraValid: Boolean) {
        super.onCommandFinish(code, result, tips, extraValid)
        viewBinding.apply {
            when (code) {
                3 -> viewPrompt.showFailure(result, tips)
                4 -> viewPrompt.showSuccess(result, tips)
            }
        }
    }

    override fun onCommandTick(code: Int) {
        super.onCommandTick(code)
        viewBinding.apply {
            viewSos.root.visibility = View.GONE
            viewPrompt.showRequest(code, title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * orderAdd must contain a %s slot; orderKV is the query order; orderDel is stored under
     * parameter_key1.
     */
    companion object Factory {
        @JvmStatic
        fun create(orderAdd: String, orderDel: String, orderKV: String) = IH11SosNumDialog().apply {
            arguments = Bundle().apply {
                putString("parameter_key0", orderAdd)
                putString("parameter_key1", orderDel)
                putString("parameter_key2", orderKV)
            }
        }
    }

}
