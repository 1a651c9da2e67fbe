/*
 * Shows a dialog where the user picks a reporting interval of 300, 60 or 30 seconds, then builds a
 * `MODE,2` command string plus a JSON payload and passes both to the inherited `workCommand`.
 * While the command is pending, the base class calls `onCommandTick` with the remaining seconds.
 * When it ends, the base class calls `onCommandFinish` with a status, and the dialog redraws for
 * that state through `switchView` and `showView`. `commandStatus` is shared by the click handler
 * and these callbacks: 1 is before sending, 2 is waiting, 3 is failed and 4 is succeeded, and it
 * decides what the send and retry buttons do.
 */
package com.valrevan.gps.module.command

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogWorkModeCommandBinding
import com.valrevan.gps.util.CommandJsonUtil

class NormalModeCommandDialog :
    BaseCommandDialog<DialogWorkModeCommandBinding>(DialogWorkModeCommandBinding::inflate),
    View.OnClickListener {

    private val INTERVAL_TRACKING = "MODE,3,%s,1,1,1#"
    private val REAL_TIME_TRACKING = "MODE,1,%s,1,1,1#"
    /**
     * The `%s` takes the interval in seconds, so `format(60)` gives `MODE,2,60,1,1,1,1#`; both the
     * send and retry paths format this template.
     */
    private val NORMAL_TRACKING = "MODE,2,%s,1,1,1,1#"

    /**
     * Seconds set by the quick buttons, either 300, 60 or 30; it stays 0 until one of them is
     * tapped.
     */
    var timeResult: Int = 0
    /**
     * Set to 2 directly on the first send and otherwise through `switchView`; any value other than
     * 1 turns the send button into a close button.
     */
    var commandStatus = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun getPageName(): String {
        return "home"
    }

    private fun initView() {
        with(viewBinding) {
            tvCancel.setOnClickListener(this@NormalModeCommandDialog)
            tvSwitch.setOnClickListener(this@NormalModeCommandDialog)
            btnSendAction.setOnClickListener(this@NormalModeCommandDialog)
            btnRetryAction.setOnClickListener(this@NormalModeCommandDialog)
            btn5Min.setOnClickListener(this@NormalModeCommandDialog)
            btn60S.setOnClickListener(this@NormalModeCommandDialog)
            btn30S.setOnClickListener(this@NormalModeCommandDialog)

            tvTitle.text = "正常追踪模式（省电）"
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Toggled by `tvSwitch`; send and retry build a command only while this is false, that is,
     * while the quick panel is shown.
     */
    var isCustom = false

    override fun onClick(v: View?) {
        with(viewBinding) {
            // Matches the clicked view's id against the bound views' ids; a null view matches no
            // branch.
            when (v?.id) {
                tvCancel.id -> this@NormalModeCommandDialog.dismiss()
                // Each quick button selects itself, clears the other two and enables sending,
                // which gives radio-button behaviour by hand.
                btn5Min.id -> {
                    btn5Min.isSelected = true
                    btn60S.isSelected = false
                    btn30S.isSelected = false
                    timeResult = 300
                    btnSendAction.isEnabled = true
                }
                btn60S.id -> {
                    btn5Min.isSelected = false
                    btn60S.isSelected = true
                    btn30S.isSelected = false
                    timeResult = 60
                    btnSendAction.isEnabled = true
                }
                btn30S.id -> {
                    btn5Min.isSelected = false
                    btn60S.isSelected = false
                    btn30S.isSelected = true
                    timeResult = 30
                    btnSendAction.isEnabled = true
                }
                // Flipping the mode swaps which of the two picker panels is visible and relabels
                // the switch to name the other mode.
                tvSwitch.id -> {
                    isCustom = !isCustom
                    tvSwitch.text = if (isCustom) "快捷选择" else "自定义"

                    if (isCustom) {
                        viewQuickly.visibility = View.GONE
                        viewCustom.visibility = View.VISIBLE
                    } else {
                        viewQuickly.visibility = View.VISIBLE
                        viewCustom.visibility = View.GONE
                    }
                }
                btnSendAction.id -> {
                    if (commandStatus == 1) {

                        // Marking state 2 before the first tick arrives means a second tap falls
                        // to the else branch and closes the dialog instead of sending again.
                        commandStatus = 2

                        //发送指令
                        if (!isCustom) {
                            val result = NORMAL_TRACKING.format(timeResult)
                            // Both keys must be added to `CommandJsonUtil` before `getJsonString`
                            // reads them, or the payload lacks the interval.
                            CommandJsonUtil.addKeyValue("Sel_type", 2)
                            CommandJsonUtil.addKeyValue("fastSelectTime", timeResult)
                            val jsonStr = CommandJsonUtil.getJsonString()
                            workCommand(result, jsonStr)
                        }

                    } else {
                        // In states 2, 3 and 4 this button shows either the countdown or the
                        // confirm label, and it closes the dialog.
                        dismiss()
                    }
                }

                btnRetryAction.id -> {
                    // Retry acts only after a failure (state 3) and resends the same interval; in
                    // state 4 with content it copies the content.
                    if (commandStatus == 3) {
                        //重试
                        if (!isCustom) {
                            val result = NORMAL_TRACKING.format(timeResult)
                            CommandJsonUtil.addKeyValue("Sel_type", 2)
                            CommandJsonUtil.addKeyValue("fastSelectTime", timeResult)
                            val jsonStr = CommandJsonUtil.getJsonString()
                            workCommand(result, jsonStr)
                        }
                    } else if (commandStatus == 4 && tvContent.text.isNotEmpty()) {
                        // Copies the reply text that `onCommandFinish` placed in `tvContent`.
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("content", tvContent.text))
                    }
                }
            }
        }
    }

    /**
     * Loads the state icon with Glide and sets the title and header buttons. `showExplain` shows
     * the explanation block and hides the status block, or the reverse. It always clears
     * `tvContent`, so an earlier reply does not carry into the next state.
     */
    private fun showView(
        @DrawableRes imageRes: Int,
        title: String,
        describe1: String,
        describe2: String,
        showSwitch: Boolean = false,
        showCancel: Boolean = true,
        showExplain: Boolean = true
    ) {
        with(viewBinding) {
            Glide.with(requireContext())
                .load(imageRes).into(ivIcon)
            ivIcon.visibility = View.VISIBLE
            tvTitle.text = title
            tvSwitch.visibility = if (showSwitch) View.VISIBLE else View.GONE
            tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
            llExplain.visibility = if (showExplain) View.VISIBLE else View.GONE
            llStatus.visibility = if (showExplain) View.GONE else View.VISIBLE

            tvContent.text = ""
            tvDescribeOne.text = describe1
            tvDescribeTwo.text = describe2
        }
    }

    /**
     * Stores the state before drawing, so `onClick` sees it. For 1 or any value outside 2 to 4,
     * only `commandStatus` changes and the view is left as it was.
     */
    private fun switchView(commandStatus: Int = 1) {
        this.commandStatus = commandStatus
        when (commandStatus) {
            2 -> showView(
                R.drawable.icon_command_loading, title = "正常追踪模式（省电）",
                "1：xxxxxxxxxxxxxxxxxxxx。",
                "2：xxxxxxxxxxxxxxxxxxxx。",
                showSwitch = false,
                showCancel = false
            )

            3 -> showView(
                R.drawable.icon_send_failed, title = "正常追踪模式（省电）",
                "1：xxxxxxxxxxxxxxxxxxxx。",
                "2：xxxxxxxxxxxxxxxxxxxx。",
                showSwitch = false,
                showCancel = false,
                showExplain = false
            )

            4 -> showView(
                R.drawable.icon_send_success, title = "正常追踪模式（省电）",
                "1：xxxxxxxxxxxxxxxxxxxx。",
                "2：xxxxxxxxxxxxxxxxxxxx。",
                showSwitch = false,
                showCancel = false,
                showExplain = false
            )
        }
    }

    /**
     * Runs once per countdown step. Each call re-enters state 2, relabels the send button with the
     * seconds left, for example `(12S)`, and hides both picker panels behind the loading view.
     */
    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        switchView(2)
        with(viewBinding) {
            btnSendAction.text = "结束等待 (${millis}S)"
            viewCustom.visibility = View.GONE
            viewQuickly.visibility = View.GONE
            viewLoading.visibility = View.VISIBLE
        }
    }

    /**
     * `commandType` becomes the new state. Because `showView` clears `tvContent` first, the reply
     * set below is the text that stays on screen.
     */
    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        switchView(commandType)
        with(viewBinding) {
            btnSendAction.text = "确定"
            tvStatus.text = tips
            // Only a success that returns a non-null reply turns the retry button into a copy
            // button and hides the icon so the reply is visible.
            if (commandType == 4) {
                if (result != null) {
                    btnRetryAction.text = "复制"
                    tvContent.text = result
                    ivIcon.visibility = View.GONE
                } else {
                    btnRetryAction.text = ""
                }
            }
        }
    }
}
