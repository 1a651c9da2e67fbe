/*
 * Edits the two SOS phone numbers of a device. On view creation it wires the clicks and queries
 * the last "SZCS#SOS_CODE" command. onCommandResult stores the returned numbers in numberList and
 * prefills the input with the first one. The arrow buttons move index between slot 1 and slot 2,
 * clearing the input and prefilling it from numberList. Send builds a command from index, records
 * the number in the numbers map and passes both to setCommand. Ticks hide the input panel, and
 * viewPrompt shows progress, failure or success.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogSosCommandG510Binding

/**
 * SOS命令
 */
class G510SosCommandDialog : BaseCommandDialog<DialogSosCommandG510Binding>(), View.OnClickListener {

    private var title: String = "SOS电话号码1"
    private var index: Int = 1
    private var numberList = mutableListOf<String>()
    /**
     * Holds the last value sent for each slot. A send overwrites only the current slot's key, so
     * the JSON always carries both keys.
     */
    var numbers = mutableMapOf<String, Any>("SOSnumber1" to "", "SOSnumber2" to "")
    var commandFormat = "SZCS#SOS_CODE%d=%s"
    var keyFormat = "SOSnumber%d"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun getIndex(): Int {
        return index
    }

    fun getNumberList(): MutableList<String> {
        return numberList
    }

    fun getTitle(): String {
        return title
    }

    /**
     * These setters change only the fields: the views show the new title only after the next arrow
     * click or tick.
     */
    fun setIndex(index: Int) {
        this@G510SosCommandDialog.index = index
    }

    fun setTitle(title: String) {
        this@G510SosCommandDialog.title = title
    }

    fun initView() {
        viewBinding.apply {
            viewSos.tvCancel.setOnClickListener(this@G510SosCommandDialog)
            viewSos.btnSend.setOnClickListener(this@G510SosCommandDialog)
            viewSos.ivNext.setOnClickListener(this@G510SosCommandDialog)
            viewSos.ivPrev.setOnClickListener(this@G510SosCommandDialog)
            // Prompt code 3 clicks send again, resending whatever is in the input. Any other code
            // closes the dialog.
            viewPrompt.setListener {
                when (it) {
                    3 -> viewSos.btnSend.performClick()
                    else -> dismiss()
                }
            }

            // On opening, the dialog asks the device for its SOS numbers. onCommandResult fills
            // the field when they arrive.
            val order = wrapAsJsonArray("SZCS#SOS_CODE")
            queryLastCommand(order)
        }
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                // 取消
                viewSos.tvCancel.id -> dismissAllowingStateLoss()

                // 发送
                viewSos.btnSend.id -> {
                    val number = viewSos.edtSos.text.toString()
                    // The command uses index + 1 but the map key uses index: with index 1 and
                    // number 123, the command is "SZCS#SOS_CODE2=123" and the key is "SOSnumber1".
                    val command = String.format(commandFormat, index + 1, number)
                    val extra = String.format(keyFormat, index)
                    numbers[extra] = number
                    val extraJson = Gson().toJson(numbers)
                    setCommand(command, extraJson)
                }

                // 下一个或上一个
                viewSos.ivNext.id, viewSos.ivPrev.id -> {
                    if (v.id == viewSos.ivNext.id) {
                        index++
                    } else {
                        index--
                    }

                    // After each move, next is shown only while index < 2 and prev only while
                    // index > 1, so the arrows keep index within 1–2.
                    viewSos.ivNext.visibility = if (index < 2) View.VISIBLE else View.INVISIBLE
                    viewSos.ivPrev.visibility = if (index > 1) View.VISIBLE else View.INVISIBLE

                    title = "SOS电话号码${index}"
                    // title already contains the index and has no format specifier, so
                    // String.format returns it unchanged.
                    viewSos.tvRemoteTitle.text = String.format(title, index)
                    viewSos.edtSos.setText("")

                    // Prefill happens only when a number was received for this slot.
                    if (numberList.isEmpty() || numberList.size < index) {
                        return
                    }

                    val number =
                        when (index) {
                            // Positions follow the order of arrival, not the key: if only
                            // SOSnumber2 was returned, it sits at position 0 and appears for slot
                            // 1.
                            1 -> numberList[0]
                            2 -> numberList[1]
                            else -> ""
                        }
                    viewSos.edtSos.setText(number)
                }
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        commandResult.paramKv?.let { paramMap ->
            if (!paramMap.containsKey("SOSnumber1") && !paramMap.containsKey("SOSnumber2")) {
                return@let
            }

            val sosNumber1 = paramMap["SOSnumber1"]
            val sosNumber2 = paramMap["SOSnumber2"]
            numberList.clear()
            sosNumber1?.let {
                numberList.add(it)
            }
            sosNumber2?.let {
                numberList.add(it)
            }

            if (numberList.isEmpty()) {
                return
            }

            // Prefills with the first number whatever slot is currently shown.
            viewBinding.viewSos.edtSos.setText(numberList[0])
        }
    }

    /**
     * Code 3 shows the failure and code 4 the success in viewPrompt; other codes reach only the
     * base class.
     */
    override fun onCommandFinish(code: Int, order: String?, message: String, hideTips: Boolean) {
        super.onCommandFinish(code, order, message, hideTips)
        viewBinding.apply {
            when (code) {
                3 -> viewPrompt.showFailure(order, message)
                4 -> {
                    viewPrompt.showSuccess(order, message)
                }
            }
        }
    }

    override fun onCommandTick(status: Int) {
        super.onCommandTick(status)
        viewBinding.apply {
            viewSos.root.visibility = View.GONE
            viewPrompt.showRequest(status, title)
        }
    }
}
