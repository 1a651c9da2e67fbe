/*
 * Lets the user view and send SOS phone numbers for two slots. On view creation it wires the
 * controls to itself and queries the last SZCS#SOS_CODE command, and the returned list fills
 * numberArray and the first slot's input. The arrow buttons move nextSos between slots 1 and 2,
 * swapping the title and the input. The action button sends a command built from the input, with
 * paramKv serialized as JSON. From the first tick on, showCommandView hides the input area and
 * viewPrompt shows progress and the result, offering retry or close.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogSosCommandG510Binding

// SOS号码设置，设置指令格式 SZCS#SOS_CODE<n>=<号码>
class G510SosNumCommandDialog(deviceType: Int) :
    BaseCommandDialog<DialogSosCommandG510Binding>(DialogSosCommandG510Binding::inflate),
    OnCommandCallBack,
    View.OnClickListener {
    /**
     * SOSNAME takes an index and then a number, and SOSKV takes a slot index that becomes a
     * paramKv key.
     */
    private val SOSNAME = "SZCS#SOS_CODE%d=%s"
    private val SOSKV = "SOSnumber%d"

    //未设置过时默认是1
    var commandStatus: Int = 1
    var title = "SOS电话号码1"
    var nextSos = 1
    /**
     * Both slot keys always exist, so the JSON carries both numbers. A value written on send stays
     * for later sends from this dialog. For example, sending 12345678 from slot 2 gives
     * {"SOSnumber1":"","SOSnumber2":"12345678"}.
     */
    private var paramKv = mutableMapOf<String, Any>("SOSnumber1" to "", "SOSnumber2" to "")

    /**
     * Empty until the query answers. Index 0 belongs to slot 1 and index 1 to slot 2.
     */
    var numberArray: List<String> = mutableListOf()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.apply {
            tvCancel.setOnClickListener(this@G510SosNumCommandDialog)
            btnAction.setOnClickListener(this@G510SosNumCommandDialog)
            viewPrompt.setOnCallBack(this@G510SosNumCommandDialog)
            ivNext.setOnClickListener(this@G510SosNumCommandDialog)
            ivPrev.setOnClickListener(this@G510SosNumCommandDialog)
        }
        // Asks for the last values sent with this prefix. The List overload of onCommandFinish
        // stores whatever list arrives.
        queryLastCommand(wrapAsJsonArray("SZCS#SOS_CODE"))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvCancel.id -> {
                dismiss()
            }
            viewBinding.btnAction.id -> {
                //send command
                val nums = viewBinding.edtSosNum.text.toString()
                val command = String.format(SOSNAME, nextSos + 1, nums)
                //解析params
                val nextKv = String.format(SOSKV, nextSos)
                // Only the current slot's key changes, and the other slot keeps what it held.
                paramKv[nextKv] = nums
                setCommand(command, Gson().toJson(paramKv))
            }

            viewBinding.ivNext.id, viewBinding.ivPrev.id -> {
                if (v?.id == viewBinding.ivNext.id) {
                    // Starting from slot 1, the visibility rules below keep nextSos within 1..2,
                    // because next shows only on slot 1 and prev only on slot 2.
                    ++nextSos
                } else {
                    --nextSos
                }
                //控制可见性
                viewBinding.ivNext.visibility =
                    if (nextSos < 2) View.VISIBLE else View.INVISIBLE
                viewBinding.ivPrev.visibility =
                    if (nextSos > 1) View.VISIBLE else View.INVISIBLE

                //更新标题
                title = String.format("SOS电话号码%d", nextSos)
                viewBinding.tvRemoteTitle.text = String.format(title, nextSos)
                //更新内容
                viewBinding.edtSosNum.setText("")
                // A stored number is restored when one came back for this slot.
                if (numberArray.size >= nextSos) {
                    // The field is cleared first, so a slot without a stored number stays blank.
                    // For example, a one-element numberArray on slot 2 fails the size check.
                    viewBinding.edtSosNum.setText(if (nextSos == 1) numberArray[0] else if (nextSos == 2) numberArray[1] else "")
                }
            }
        }
    }

    private fun isCorrectPhoneFormat(input: String): Boolean {
        return input.length in 8..20
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Each tick puts the dialog into the waiting view with the remaining time.
        showCommandView(2, millis)
    }

    override fun onCommandFinish(
        commandType: Int,
        result: String?,
        message: String,
        reply: Boolean
    ) {
        super.onCommandFinish(commandType, result, message, reply)
        // commandType serves directly as the status, so 3 shows failure and 4 shows success.
        showCommandView(commandType, result = result, message = message)
    }

    override fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onRetryClick(view: View) {
        // Retry replays the send button, so it uses whatever the input and slot hold at that
        // moment.
        viewBinding.btnAction.performClick()
    }

    override fun onBtnActionClick(view: View) {
        dismiss()
    }

    private fun showCommandView(
        commandStatus: Int = 2,
        millis: Int? = null,
        result: String? = null,
        message: String? = null
    ) {
        this.commandStatus = commandStatus
        viewBinding.apply {
            // The input area is hidden for every status, and nothing in this class shows it again.
            viewSos.visibility = View.GONE
            when (commandStatus) {
                2 ->
                    viewPrompt.showLoading(millis, title)
                4 ->
                    viewPrompt.showSuccess(result, message, title)
                3 -> {
                    viewPrompt.showFail(result, message, title)
                }
            }
        }
    }

    override fun onCommandFinish(commandType: Int, result: List<String>) {
        super.onCommandFinish(commandType, result)
        // Kept for slot switching. Only slot 1's text is set here because the dialog starts on
        // slot 1.
        numberArray = result
        if (result.isNotEmpty()) {
            viewBinding.edtSosNum.setText(result[0])
        }
    }

    /**
     * The remaining OnCommandCallBack methods do nothing in this dialog.
     */
    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {}
    override fun onBtnActionClick(view: View, smart: Boolean) {}
    override fun onCopyClick(view: View, command: String) {}
    override fun onSwitchClick(view: View, mode: Int?) {}

}
