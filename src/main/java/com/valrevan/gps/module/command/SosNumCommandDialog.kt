/*
 * A dialog for editing up to three SOS numbers. On creation it wires the click listeners and asks
 * for the last "SOS" command, and the list overload of onCommandFinish fills the three fields in
 * order. Pressing the action button gathers the non-empty fields into numberArray, and switchNum
 * turns that list into a command string and JSON payload for setCommand. The tick and finish
 * callbacks swap the form for the prompt view. Retry re-sends from numberArray, so it resends the
 * numbers captured at the last press.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogSosCommandBinding

class SosNumCommandDialog(deviceType: Int) : BaseCommandDialog<DialogSosCommandBinding>(DialogSosCommandBinding::inflate), OnCommandCallBack,
    View.OnClickListener {

    /**
     * Shared by onClick and onRetryClick. It is cleared and rebuilt on each action press, so a
     * retry resends the last submitted set even if the fields were edited afterwards.
     */
    private val numberArray = mutableListOf<String>()
    /**
     * Set by showCommandView. The starting value 1 matches none of that method's cases.
     */
    var commandStatus: Int = 1
    var title: String = "SOS电话号码"

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {
        //ignore
    }

    override fun onBtnActionClick(view: View, smart: Boolean) {
        //ignore
    }

    override fun onSwitchClick(view: View, mode: Int?) {
        //ignore
    }

    override fun onCopyClick(view: View, command: String) {
        //ignore
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        with(viewBinding) {
            tvCancel.setOnClickListener(this@SosNumCommandDialog)
            btnAction.setOnClickListener(this@SosNumCommandDialog)
            //提示界面回调
            viewPrompt.setOnCallBack(this@SosNumCommandDialog)
        }
        queryLastCommand(wrapAsJsonArray("SOS"))
    }

    override fun onClick(v: View?) {
        with(viewBinding) {
            when (v?.id) {
                tvCancel.id -> {
                    dismiss()
                }
                btnAction.id -> {
                    val sosNumOne = edtSosOne.text.toString()
                    val sosNumTwo = edtSosTwo.text.toString()
                    val sosNumThree = edtSosThree.text.toString()
                    numberArray.clear()
                    // Empty fields are skipped, so gaps close up: filling only fields one and
                    // three with "111" and "333" gives ["111","333"], which is sent as a
                    // two-number command.
                    if (sosNumOne.isNotEmpty()) numberArray.add(sosNumOne)
                    if (sosNumTwo.isNotEmpty()) numberArray.add(sosNumTwo)
                    if (sosNumThree.isNotEmpty()) numberArray.add(sosNumThree)

                    // with no numbers entered this sends the delete command
                    switchNum(numberArray)
                }
            }
        }
    }

    /**
     * The list size picks the case. The numbers are joined with commas into the single %s slot of
     * COMMON_SOS_ADD, and the list itself goes into the payload under "SOSnumber". For example,
     * ["111","222"] formats the template with "111,222". onClick adds at most three entries, so no
     * larger size reaches here.
     */
    private fun switchNum(numberArray: MutableList<String>) {
        when (numberArray.size) {
            0 -> {
                // Deleting sends an empty string as the "SOSnumber" value instead of a list.
                setCommand(CommandParamName.COMMON_SOS_DEL, toJsonObject("SOSnumber", ""))
            }
            1 -> {
                val sosCommand = String.format(CommandParamName.COMMON_SOS_ADD, numberArray[0])
                setCommand(
                    sosCommand,
                    toJsonObject("SOSnumber", numberArray)
                )
            }
            2 -> {
                val sosCommand = String.format(
                    CommandParamName.COMMON_SOS_ADD,
                    "${numberArray[0]},${numberArray[1]}"
                )
                setCommand(
                    sosCommand,
                    toJsonObject("SOSnumber", numberArray)
                )
            }
            3 -> {
                val sosCommand = String.format(
                    CommandParamName.COMMON_SOS_ADD,
                    "${numberArray[0]},${numberArray[1]},${numberArray[2]}"
                )
                setCommand(
                    sosCommand,
                    toJsonObject("SOSnumber", numberArray)
                )
            }
        }
    }

    private fun isCorrectPhoneFormat(phone: String): Boolean {
        return phone.length in 8..20
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        // Every tick shows the loading state (2) with the remaining millis.
        showCommandView(2, millis)
    }

    override fun onCommandFinish(commandType: Int, result: String?, message: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, message, reply)
        // commandType is used directly as the display status, so only 3 and 4 change the prompt.
        // Any other value still hides the form.
        showCommandView(commandType, result = result, message = message)
    }

    override fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onRetryClick(view: View) {
        switchNum(numberArray)
    }

    override fun onBtnActionClick(view: View) {
        dismiss()
    }

    // status 2: loading, 3: failed, 4: success
    private fun showCommandView(commandStatus: Int = 2, millis: Int? = null, result: String? = null, message: String? = null) {
        this.commandStatus = commandStatus
        with(viewBinding) {
            // The form is hidden for every status, including unmatched ones, and nothing in this
            // dialog shows it again.
            viewSos.visibility = View.GONE
            when (commandStatus) {
                2 -> {
                    viewPrompt.showLoading(millis, title)
                }
                3 -> {
                    viewPrompt.showFail(result, message, title)
                }
                4 -> {
                    viewPrompt.showSuccess(result, message, title)
                }
            }
        }
    }

    /**
     * Prefills the fields from the queried numbers, in order. An empty list, or one with more than
     * three entries, leaves every field as it is.
     */
    override fun onCommandFinish(commandType: Int, result: List<String>) {
        super.onCommandFinish(commandType, result)
        when (result.size) {
            1 -> {
                viewBinding.edtSosOne.setText(result[0])
            }
            2 -> {
                viewBinding.edtSosOne.setText(result[0])
                viewBinding.edtSosTwo.setText(result[1])
            }
            3 -> {
                viewBinding.edtSosOne.setText(result[0])
                viewBinding.edtSosTwo.setText(result[1])
                viewBinding.edtSosThree.setText(result[2])
            }
        }
    }
}
