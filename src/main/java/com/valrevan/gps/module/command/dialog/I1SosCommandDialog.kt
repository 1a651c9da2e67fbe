/*
 * Edits up to three SOS numbers, one page at a time, and sends one set or delete order for the
 * page shown. The map of numbers is filled from the last query result in onCommandResult and
 * updated on each send. The edit field reads from the map whenever the arrows change pageIndex.
 * Each send passes the order and the whole map as JSON to setCommand. The base class then calls
 * onCommandTick, which swaps the editor for the prompt, and onCommandFinish, which shows failure
 * for code 3 or success for code 4.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogSosCommandG510Binding

class I1SosCommandDialog : BaseCommandDialog<DialogSosCommandG510Binding>(), View.OnClickListener {

    /**
     * Takes pageIndex and then the number, so page 2 with 123 gives 102#123#.
     */
    private var numberFormat = "10%d#%s#"
    /**
     * Takes pageIndex only, so page 3 gives D103#.
     */
    private var deleteFormat = "D10%d#"
    private var keyFormat = "SOSnumber%d"
    private var currentTitle = "SOS电话号码1"

    /**
     * Current page, held in 1..3 because the arrow at each end is hidden; it picks both the order
     * slot and the map key.
     */
    private var pageIndex = 1
    /**
     * All three keys exist from the start, so lookups by keyFormat never return null.
     */
    private var numbers = mutableMapOf("SOSnumber1" to "", "SOSnumber2" to "", "SOSnumber3" to "")

    fun initView() {
        viewBinding.apply {
            viewSos.tvCancel.setOnClickListener(this@I1SosCommandDialog)
            viewSos.btnSend.setOnClickListener(this@I1SosCommandDialog)
            viewSos.ivNext.setOnClickListener(this@I1SosCommandDialog)
            viewSos.ivPrev.setOnClickListener(this@I1SosCommandDialog)
            viewPrompt.setListener { code ->
                when (code) {
                    3 -> viewSos.btnSend.performClick()
                    else -> dismiss()
                }
            }
        }
        // Asks for the last results of the three set and three delete order prefixes as one JSON
        // array string; the reply arrives in onCommandResult.
        queryLastCommand(
            JSON.toJSONString(mutableListOf("101#", "102#", "103#", "D101", "D102", "D103"))
        )
    }

    override fun onClick(view: View?) {
        viewBinding.apply {
            when (view?.id) {
                viewSos.tvCancel.id -> dismissAllowingStateLoss()
                viewSos.btnSend.id -> {
                    val number = viewSos.edtSos.text.toString()
                    // An empty number deletes the SOS entry of the current page
                    val order = if (!TextUtils.isEmpty(number)) String.format(
                        numberFormat, pageIndex, number
                    )
                    else String.format(deleteFormat, pageIndex)
                    // Stores the sent value, empty included, so the JSON sent with the order and
                    // the field shown after paging back both match what was sent.
                    numbers[String.format(keyFormat, pageIndex)] = number
                    KeyboardUtils.hideSoftInput(view)
                    setCommand(order, JSON.toJSONString(numbers))
                }
                viewSos.ivNext.id, viewSos.ivPrev.id -> {
                    // INVISIBLE rather than GONE below keeps the arrows' layout space while hiding
                    // the end arrow.
                    if (view?.id == viewSos.ivNext.id) pageIndex++ else pageIndex--
                    viewSos.ivNext.visibility = if (pageIndex < 3) View.VISIBLE else View.INVISIBLE
                    viewSos.ivPrev.visibility = if (pageIndex > 1) View.VISIBLE else View.INVISIBLE
                    String.format("SOS电话号码%d", pageIndex).apply {
                        currentTitle = this
                        viewSos.tvRemoteTitle.text = this
                    }
                    // Replaces the field text with the stored value for the new page; only values
                    // that were sent are kept per page.
                    numbers[String.format(keyFormat, pageIndex)]?.let {
                        this@I1SosCommandDialog.viewBinding.viewSos.edtSos.setText(it)
                    }
                }
            }
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        commandResult.paramKv?.apply {
            get("SOSnumber1")?.let { this@I1SosCommandDialog.numbers[String.format(keyFormat, 1)] = it }
            get("SOSnumber2")?.let { this@I1SosCommandDialog.numbers[String.format(keyFormat, 2)] = it }
            get("SOSnumber3")?.let { this@I1SosCommandDialog.numbers[String.format(keyFormat, 3)] = it }
            // Refreshes the field for whichever page is shown now, since the reply may arrive
            // after paging.
            this@I1SosCommandDialog.numbers[String.format(keyFormat, pageIndex)]?.let {
                this@I1SosCommandDialog.viewBinding.viewSos.edtSos.setText(it)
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
            viewPrompt.showRequest(code, currentTitle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
