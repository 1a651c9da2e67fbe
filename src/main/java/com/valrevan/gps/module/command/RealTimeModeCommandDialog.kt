/*
 * Runs a dialog that lets the user pick a reporting interval, sends a real-time tracking mode
 * command built from it, and then shows how that command is progressing. Each quick-select click
 * stores an interval in timeResult. The send button puts that value into REAL_TIME_TRACKING and
 * into the CommandJsonUtil JSON, then passes both to workCommand. The tick and finish callbacks
 * set commandStatus through switchView, and that status decides whether the send and retry buttons
 * send, resend, copy or dismiss.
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
 * Every clickable view gets this object as its listener, so onClick tells the controls apart only
 * by comparing view ids against the binding.
 */
class RealTimeModeCommandDialog : BaseCommandDialog<DialogWorkModeCommandBinding>(
    DialogWorkModeCommandBinding::inflate
), View.OnClickListener {

    //自定义与快捷选择布局切换
    var isCustom = false

    //快捷选择时间结果
    var timeResult: Int = 0

    /**
     * The single %s slot takes timeResult, so choosing btn60S gives "MODE,1,60,1,1,1#".
     */
    private val REAL_TIME_TRACKING = "MODE,1,%s,1,1,1#"

    //1为初始化布局，2为时间倒计时布局、3为发送失败布局、4为收到指令反馈布局
    var commandStatus = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Called once from onViewCreated after the super call, so all listeners and the title are set
     * before any click arrives.
     */
    private fun initView() {
        val binding = viewBinding
        binding.tvCancel.setOnClickListener(this)
        binding.tvSwitch.setOnClickListener(this)
        binding.btnSendAction.setOnClickListener(this)
        binding.btnRetryAction.setOnClickListener(this)
        binding.btn5Min.setOnClickListener(this)
        binding.btn60S.setOnClickListener(this)
        binding.btn30S.setOnClickListener(this)
        binding.tvTitle.text = "实时追踪模式（耗电）"
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onClick(v: View?) {
        val binding = viewBinding
        when (v?.id) {
            binding.tvCancel.id -> dismiss()
            // Each quick-select branch selects its own button, clears the other two, stores its
            // interval and enables sending, so at most one interval button is ever shown as
            // selected.
            binding.btn5Min.id -> {
                binding.btn5Min.isSelected = true
                binding.btn60S.isSelected = false
                binding.btn30S.isSelected = false
                timeResult = 300
                binding.btnSendAction.isEnabled = true
            }
            binding.btn60S.id -> {
                binding.btn5Min.isSelected = false
                binding.btn60S.isSelected = true
                binding.btn30S.isSelected = false
                timeResult = 60
                binding.btnSendAction.isEnabled = true
            }
            binding.btn30S.id -> {
                binding.btn5Min.isSelected = false
                binding.btn60S.isSelected = false
                binding.btn30S.isSelected = true
                timeResult = 30
                binding.btnSendAction.isEnabled = true
            }
            // The switch label names the mode the user would switch to, so while the custom panel
            // is visible it reads 快捷选择 (quick select).
            binding.tvSwitch.id -> {
                isCustom = !isCustom
                binding.tvSwitch.text = if (isCustom) "快捷选择" else "自定义"
                if (isCustom) {
                    binding.viewQuickly.visibility = View.GONE
                    binding.viewCustom.visibility = View.VISIBLE
                } else {
                    binding.viewQuickly.visibility = View.VISIBLE
                    binding.viewCustom.visibility = View.GONE
                }
            }
            binding.btnSendAction.id -> {
                when (commandStatus) {
                    1 -> {
                        // The status moves to 2 before anything is sent, so a second press on the
                        // same button falls to the else branch and dismisses instead of sending
                        // again.
                        commandStatus = 2
                        if (!isCustom) {
                            // The same timeResult goes into both the device string and the JSON
                            // fields Sel_type and fastSelectTime, keeping the two payloads
                            // consistent.
                            val timeCommd = String.format(REAL_TIME_TRACKING, timeResult)
                            //指令json
                            CommandJsonUtil.addKeyValue("Sel_type", 1)
                            CommandJsonUtil.addKeyValue("fastSelectTime", timeResult)
                            val dataResult = CommandJsonUtil.getJsonString()
                            workCommand(timeCommd, dataResult)
                        }
                    }
                    else -> {
                        // In states 2 to 4 this button only closes the dialog, for example when it
                        // reads 结束等待 during the countdown.
                        dismiss()
                    }
                }
            }
            binding.btnRetryAction.id -> {
                // Retry only acts after a failed send (state 3); in state 4 with content it copies
                // the content. The state stays 3 until a tick or finish callback calls switchView.
                if (commandStatus == 3) {//重试
                    if (!isCustom) {
                        val timeCommd = String.format(REAL_TIME_TRACKING, timeResult)
                        //指令json
                        CommandJsonUtil.addKeyValue("Sel_type", 1)
                        CommandJsonUtil.addKeyValue("fastSelectTime", timeResult)
                        val dataResult = CommandJsonUtil.getJsonString()
                        workCommand(timeCommd, dataResult)
                    }
                } else if (commandStatus == 4 && binding.tvContent.text.isNotEmpty()) {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("content", binding.tvContent.text))
                }
            }
        }
    }

    /**
     * Resets the shared layout for one status. llExplain and llStatus are always opposite, since
     * both follow isShowExplain. tvContent is cleared on every call, so any reply text must be
     * written after this runs.
     */
    private fun showView(
        resource: Int,
        title: String,
        describeOne: String,
        describeTwo: String,
        isShowSwitchText: Boolean = false,
        isShowCancel: Boolean = true,
        isShowExplain: Boolean = true
    ) {
        val binding = viewBinding
        Glide.with(requireContext()).load(resource).into(binding.ivIcon)
        binding.ivIcon.visibility = View.VISIBLE
        binding.tvTitle.text = title
        binding.tvSwitch.visibility = if (isShowSwitchText) View.VISIBLE else View.GONE
        binding.tvCancel.visibility = if (isShowCancel) View.VISIBLE else View.GONE
        binding.llExplain.visibility = if (isShowExplain) View.VISIBLE else View.GONE
        binding.llStatus.visibility = if (isShowExplain) View.GONE else View.VISIBLE
        binding.tvContent.text = ""
        binding.tvDescribeOne.text = describeOne
        binding.tvDescribeTwo.text = describeTwo
    }

    /**
     * The flag is stored as commandStatus even when no branch matches it; for 1 or any unknown
     * value the layout is left unchanged.
     */
    private fun switchView(flag: Int = 1) {
        commandStatus = flag
        when (flag) {
            2 -> {
                showView(
                    R.drawable.icon_command_loading,
                    "实时追踪模式（耗电）",
                    describeOne = "1：xxxxxxxxxxxxxxxxxxxx。",
                    describeTwo = "2：xxxxxxxxxxxxxxxxxxxx。",
                    isShowSwitchText = false,
                    isShowCancel = false
                )
            }
            3 -> {
                showView(
                    R.drawable.icon_send_failed,
                    "实时追踪模式（耗电）",
                    describeOne = "1：xxxxxxxxxxxxxxxxxxxx。",
                    describeTwo = "2：xxxxxxxxxxxxxxxxxxxx。",
                    isShowSwitchText = false,
                    isShowCancel = false,
                    isShowExplain = false
                )
            }
            4 -> {
                showView(
                    R.drawable.icon_send_success,
                    "实时追踪模式（耗电）",
                    describeOne = "1：xxxxxxxxxxxxxxxxxxxx。",
                    describeTwo = "2：xxxxxxxxxxxxxxxxxxxx。",
                    isShowSwitchText = false,
                    isShowCancel = false,
                    isShowExplain = false
                )
            }
        }
    }

    /**
     * Forces state 2 on every tick and shows the remaining count in the send button; for example,
     * ms 25 gives "结束等待 (25S)". Both interval panels are hidden in favour of viewLoading.
     */
    override fun onCommandTick(ms: Int) {
        super.onCommandTick(ms)
        switchView(2)
        val binding = viewBinding
        binding.btnSendAction.text = "结束等待 (${ms}S)"
        binding.viewCustom.visibility = View.GONE
        binding.viewQuickly.visibility = View.GONE
        binding.viewLoading.visibility = View.VISIBLE
    }

    override fun onCommandFinish(flag: Int, content: String?, status: String, reply: Boolean) {
        super.onCommandFinish(flag, content, status, reply)
        // switchView must run before the content is set, because showView clears tvContent.
        switchView(flag)
        val binding = viewBinding
        // Because commandStatus is no longer 1 here, pressing this 确定 (confirm) button takes the
        // dismiss branch.
        binding.btnSendAction.text = "确定"
        binding.tvStatus.text = status
        // With flag 4 and non-null content, retry becomes a copy button and the reply replaces the
        // icon. With null content the retry label is blanked, and onClick then copies nothing
        // because tvContent is empty.
        if (flag == 4) {
            if (content != null) {
                binding.btnRetryAction.text = "复制"
                binding.tvContent.text = content
                binding.ivIcon.visibility = View.GONE
            } else {
                binding.btnRetryAction.text = ""
            }
        }
    }

    /**
     * Always reports "home" as this dialog's page name to the base class.
     */
    override fun getPageName(): String = "home"
}
