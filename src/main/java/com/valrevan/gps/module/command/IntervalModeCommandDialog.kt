/*
 * Shows a dialog where the user picks an interval of 300, 60 or 30 seconds and sends it as an
 * interval-tracking MODE command through workCommand, together with a JSON of the choice built by
 * CommandJsonUtil. commandStatus acts as a small state machine. It is 1 before sending and 2 while
 * onCommandTick runs. After onCommandFinish it takes the commandType, which switchView turns into
 * the failed or success layout. The send and retry buttons change meaning with that state, so read
 * each click branch against the latest callback.
 */
package com.valrevan.gps.module.command

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogWorkModeCommandBinding
import com.valrevan.gps.util.CommandJsonUtil

/**
 * 间隔模式 就是省电模式
 */
class IntervalModeCommandDialog : BaseCommandDialog<DialogWorkModeCommandBinding>(DialogWorkModeCommandBinding::inflate),
    View.OnClickListener {

    /**
     * Toggled by tvSwitch; it picks which panel is visible and which branch the send and retry
     * buttons take.
     */
    var isCustom = false

    /**
     * Stays 0 until one of the three quick buttons is pressed; those buttons are also what set
     * btnSendAction enabled.
     */
    var timeResult = 0 // 选择的间隔时间（秒）

    /**
     * The %s is filled with timeResult, so 60 gives MODE,3,60,1,1,1#.
     */
    private val INTERVAL_TRACKING = "MODE,3,%s,1,1,1#"  //间隔追踪模式（省电）

    private val REAL_TIME_TRACKING = "MODE,1,%s,1,1,1#"  // 实时追踪模式（耗电）

    /**
     * Unlike the other two templates, this one carries one more trailing field.
     */
    private val NORMAL_TRACKING = "MODE,2,%s,1,1,1,1#"   // 正常追踪模式（一般）

    /**
     * 1 初始\2 等待\3 失败\4 成功
     */
    var commandStatus = 1


    /**
     * initView reads viewBinding, so listeners are wired only once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.apply {
            // Every clickable view shares this dialog as its listener, so onClick tells them apart
            // by view id.
            tvCancel.setOnClickListener(this@IntervalModeCommandDialog)
            tvSwitch.setOnClickListener(this@IntervalModeCommandDialog)
            btnSendAction.setOnClickListener(this@IntervalModeCommandDialog)
            btnRetryAction.setOnClickListener(this@IntervalModeCommandDialog)
            btn5Min.setOnClickListener(this@IntervalModeCommandDialog)  //5分钟
            btn60S.setOnClickListener(this@IntervalModeCommandDialog)  //60秒
            btn30S.setOnClickListener(this@IntervalModeCommandDialog)  //30秒
            tvTitle.text = "间隔追踪模式（省电）"
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Matches v.id against each bound view's id; a null view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                tvCancel.id -> {
                    // 退出
                    dismiss()
                }

                // Each quick button makes itself the only selected one, stores its seconds in
                // timeResult and enables sending.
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

                // Flips isCustom and swaps the two panels; the label names the mode that the next
                // tap will switch to.
                tvSwitch.id -> {
                    // 点击切换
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

                // In state 1, the first press moves to 2 before any tick arrives, so a second
                // press while waiting falls to the else branch and dismisses. In states 3 and 4,
                // pressing also dismisses, which matches the 确定 label.
                btnSendAction.id -> {
                    if (commandStatus == 1) {
                        //点击发送
                        commandStatus = 2
                        if (isCustom) {

                        } else {
                            //快捷选择
                            val command = String.format(INTERVAL_TRACKING, timeResult)
                            // 追加上指令传参
                            CommandJsonUtil.addKeyValue("Sel_type", 3)
                            CommandJsonUtil.addKeyValue("fastSelectTime", timeResult)
                            // The JSON is read only after both keys are added, so it carries
                            // Sel_type and fastSelectTime.
                            val jsonString = CommandJsonUtil.getJsonString()
                            workCommand(command, jsonString)
                        }
                    } else {
                        // 结束
                        dismiss()
                    }
                }

                // Retry resends only after a failure (3), reusing the last timeResult; in state 4
                // with content it copies the content.
                btnRetryAction.id -> {
                    // Retry does not set commandStatus back to 2 itself; it stays 3 until the next
                    // tick or finish callback changes it.
                    if (commandStatus == 3) {
                        if (isCustom) {

                        } else {
                            // 失败后，快捷选择
                            val command = String.format(INTERVAL_TRACKING, timeResult)
                            CommandJsonUtil.addKeyValue("Sel_type", 3)
                            CommandJsonUtil.addKeyValue("fastSelectTime", timeResult)
                            val jsonString = CommandJsonUtil.getJsonString()
                            workCommand(command, jsonString)
                        }
                    } else if (commandStatus == 4 && tvContent.text.isNotEmpty()) {
                        // Reached only when a success result filled tvContent; with a null result,
                        // showView has already left tvContent empty, so nothing is copied.
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("content", tvContent.text))
                    }
                }

            }
        }
    }


    /**
     * 显示/隐藏
     */
    private fun showView(imageRes: Int, title: String, describe1: String, describe2: String,
                         showSwitch: Boolean = false, showCancel: Boolean = true, showExplain: Boolean = true) {
        viewBinding.apply {
            Glide.with(requireContext()).load(imageRes).into(ivIcon)
            ivIcon.visibility = View.VISIBLE
            tvTitle.text = title
            tvSwitch.visibility = if (showSwitch) View.VISIBLE else View.GONE
            tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
            // showExplain decides which one of llExplain and llStatus is shown; the two are never
            // visible together.
            llExplain.visibility = if (showExplain) View.VISIBLE else View.GONE
            llStatus.visibility = if (showExplain) View.GONE else View.VISIBLE
            // Cleared on every call, so an earlier result is gone before onCommandFinish may fill
            // it again.
            tvContent.text = ""
            tvDescribeOne.text = describe1
            tvDescribeTwo.text = describe2
        }
    }

    /**
     * Records the new status and then redraws. Statuses other than 2, 3 and 4, including the
     * default 1, only update commandStatus and leave the layout as it is.
     */
    private fun switchView(commandStatus: Int = 1) {
        this.commandStatus = commandStatus
        when (commandStatus) {
            4 -> showView(R.drawable.icon_send_success, "间隔追踪模式（省电）",
                "1：xxxxxxxxxxxxxxxxxxxx。", "2：xxxxxxxxxxxxxxxxxxxx。",
                showSwitch = false, showCancel = false, showExplain = false)

            3 -> showView(R.drawable.icon_send_failed, "间隔追踪模式（省电）",
                "1：xxxxxxxxxxxxxxxxxxxx。", "2：xxxxxxxxxxxxxxxxxxxx。",
                showSwitch = false, showCancel = false, showExplain = false)

            // The loading layout keeps the explain block because showExplain defaults to true.
            2 -> showView(R.drawable.icon_command_loading, "间隔追踪模式（省电）",
                "1：xxxxxxxxxxxxxxxxxxxx。", "2：xxxxxxxxxxxxxxxxxxxx。",
                showSwitch = false, showCancel = false)
        }
    }

    /**
     * Each call forces state 2 and redraws, then puts millis into the button label, so 15 gives
     * 结束等待 (15S), and shows only the loading panel.
     */
    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        switchView(2)
        viewBinding.apply {
            btnSendAction.text = "结束等待 (${millis}S)"
            viewCustom.visibility = View.GONE
            viewQuickly.visibility = View.GONE
            viewLoading.visibility = View.VISIBLE
        }
    }

    override fun onCommandFinish(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, tips, reply)
        // commandType becomes the new status directly, so 3 shows the failed layout and 4 the
        // success one.
        switchView(commandType)
        viewBinding.apply {
            btnSendAction.text = "确定"
            tvStatus.text = tips
            // Only a success with a non-null result turns retry into a copy button and hides the
            // icon; a null result blanks the retry label instead.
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

    /**
     * Returns a fixed page name for this dialog.
     */
    override fun getPageName(): String {
        return "home"
    }
}
