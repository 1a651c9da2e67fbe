/*
 * Edits two SOS phone numbers, one per page, and sends the shown page's number as a device
 * command. bindViews wires the controls and asks for the last command under the SZCS#SOS_CODE
 * prefix; onCommandResult loads the returned numbers into numberList and the edit field. The
 * arrows move currentPage, which picks both the field's content and the key that a send writes
 * into sosNumbers. onCommandTick hides the form and shows the prompt with the current title, and
 * onCommandFinish shows the outcome.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogSosCommandG510Binding

class SosCommandG510Dialog : CommandFragment<DialogSosCommandG510Binding>(), View.OnClickListener {

    private var title = StringUtils.getString(R.string.service_settings_sos_config_title)
    private var currentPage = 1

    /**
     * Both keys start empty; each send updates only the current page's key and serializes the
     * whole map, so the other key carries whatever was last sent for it in this instance, not what
     * numberList loaded.
     */
    private var sosNumbers: MutableMap<String?, Any?> = mutableMapOf("SOSnumber1" to "", "SOSnumber2" to "")
    private val numberList: MutableList<String?> = ArrayList()
    private val numberKeyFormat = "SOSnumber%d"
    private val commandTemplate = "SZCS#SOS_CODE%d=%s"
    private val startPage = 1

    private fun bindViews() = viewBinding.run {
        viewSos.tvCancel.setOnClickListener(this@SosCommandG510Dialog)
        viewSos.btnSend.setOnClickListener(this@SosCommandG510Dialog)
        viewSos.ivNext.setOnClickListener(this@SosCommandG510Dialog)
        viewSos.ivPrev.setOnClickListener(this@SosCommandG510Dialog)
        // 3 resends the command, anything else closes the dialog
        viewPrompt.setListener {
            if (it == 3) {
                viewSos.btnSend.performClick()
            } else dismiss()
        }
        queryLastCommand(wrapAsJsonArray("SZCS#SOS_CODE"))
    }

    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        val extraMap: Map<String, String>? = commandResult.paramKv
        if (extraMap != null && (extraMap.containsKey("SOSnumber1") || extraMap.containsKey("SOSnumber2"))) {
            val sOSnumber1 = extraMap["SOSnumber1"]
            val sOSnumber2 = extraMap["SOSnumber2"]
            // Earlier loaded numbers are dropped; a missing key is skipped, so list positions
            // follow which keys came back.
            numberList.clear()
            if (sOSnumber1 != null) {
                numberList.add(sOSnumber1)
            }
            if (sOSnumber2 != null) {
                numberList.add(sOSnumber2)
            }
            if (numberList.isNotEmpty()) {
                viewBinding.viewSos.edtSos.setText(numberList[0])
            }
        }
    }

    override fun onClick(v: View?) = viewBinding.run {
        when (v?.id) {
            viewSos.tvCancel.id -> dismissAllowingStateLoss()
            viewSos.btnSend.id -> {
                val value = viewSos.edtSos.text.toString()
                // The code index is one more than the page: on page 1 with "112" typed this builds
                // "SZCS#SOS_CODE2=112" and stores "112" under SOSnumber1.
                val command = String.format(commandTemplate, currentPage + 1, value)

                val numberKey = String.format(numberKeyFormat, currentPage)
                sosNumbers[numberKey] = value
                setCommand(command, Gson().toJson(sosNumbers))
            }
            viewSos.ivNext.id, viewSos.ivPrev.id -> {
                if (v != null) {
                    currentPage = if (v.id == viewSos.ivNext.id) currentPage + 1 else currentPage - 1
                }
                // Hiding the arrow at each end keeps currentPage at 1 or 2 when paging only by
                // these buttons.
                viewSos.ivNext.setVisibility(if (currentPage >= 2) View.INVISIBLE else View.VISIBLE)
                viewSos.ivPrev.setVisibility(if (currentPage <= 1) View.INVISIBLE else View.VISIBLE)
                // title is also what onCommandTick shows, so the prompt names the page that was on
                // screen.
                title = String.format(StringUtils.getString(R.string.localized_ui_397), currentPage)
                viewSos.tvRemoteTitle.text = String.format(title, currentPage)
                // The field is cleared first, so it stays empty when no number is loaded for this
                // page.
                viewSos.edtSos.setText("")
                // Page 2 needs at least two loaded numbers; with only one, its field stays empty.
                if (numberList.isNotEmpty() && numberList.size >= currentPage) {
                    val number = when (currentPage) {
                        1 -> numberList[0]
                        2 -> numberList[1]
                        else -> ""
                    }
                    viewSos.edtSos.setText(number)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        viewBinding.apply {
            when (commandType) {
                3 -> viewPrompt.showFailure(result, tips)
                4 -> viewPrompt.showSuccess(result, tips)
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.apply {
            viewSos.root.setVisibility(View.GONE)
            viewPrompt.showRequest(millis, title)
        }
    }
}
