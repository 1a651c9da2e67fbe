/*
 * Shows a non-cancelable, 296dp-wide dialog that announces an activity's date range and offers a
 * button that opens a web page. newInstance packs the start and end times in milliseconds and an
 * optional URL into the arguments Bundle. onCreate reads them back into fields, and onViewCreated
 * then builds the styled date text and wires the two buttons. Both the close and the action button
 * post the same "event_cancel_tips" event with type 5 when the checkbox is ticked, and then
 * dismiss.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogActivityStartsBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.umeng.analytics.MobclickAgent

/**
 * 兑换奖励-活动信息弹窗（Kotlin）。
 */
class ActivityStartsDialog : BaseDialogFragment<DialogActivityStartsBinding>() {

    // ========== Fields ==========

    private var startTime: Long = 0L
    private var endTime: Long = 0L
    /**
     * When this is null the action button ignores clicks, and the close icon is the only way out
     * of the dialog.
     */
    private var h5Url: String? = null

    private val viewModel: AppViewModel by viewModels()

    // ========== View init ==========

    /**
     * 绑定文案。
     */
    private fun bindContent() {
        val binding = viewBinding
        binding.tvTitle.text = StringUtils.getString(R.string.dialog_activity_starts_title)
        binding.btnAction.text = StringUtils.getString(R.string.dialog_activity_starts_btn)
        val startMonth =
            DateUtils.formatMillisWithPattern(startTime, "M" + "月" + "dd" + "日")
        val endMonth = DateUtils.formatMillisWithPattern(endTime, "M" + "月" + "dd" + "日")
        // The month and day numbers are appended at 16, their unit labels at 8 and the separator
        // at 10. In Blankj SpanUtils, setFontSize with true reads the size as sp and applies it to
        // the piece just appended. The trailing " * " keeps the view's own size.
        SpanUtils.with(binding.tvTime)
            .append(StringUtils.getString(R.string.dialog_activity_starts_time_body))
            .append(AppHelper.extractMonth(startMonth)).setFontSize(16, true)
            .append(StringUtils.getString(R.string.month)).setFontSize(8, true)
            .append(AppHelper.extractDay(startMonth)).setFontSize(16, true)
            .append(StringUtils.getString(R.string.day)).setFontSize(8, true)
            .append(" - ").setFontSize(10, true)
            .append(AppHelper.extractMonth(endMonth)).setFontSize(16, true)
            .append(StringUtils.getString(R.string.month)).setFontSize(8, true)
            .append(AppHelper.extractDay(endMonth)).setFontSize(16, true)
            .append(StringUtils.getString(R.string.day)).setFontSize(8, true)
            .append(" * ").create()
    }

    private fun bindClicks() {
        val binding = viewBinding
        binding.ivCancel.setOnClickListener { v: View ->
            MobclickAgent.onEvent(context, "Home_ExchangeLoveRewardPopup_Close")
            // The event is posted only when the box is ticked. Closing with the box unticked
            // dismisses without posting anything.
            if (binding.checkBox.isChecked()) {
                XEventBus.post(
                    "event_cancel_tips",
                    mutableMapOf("type" to 5))
            }
            dismissAllowingStateLoss()
        }
        binding.btnAction.setOnClickListener { v: View ->
            val url = h5Url
            if (url != null) {
                MobclickAgent.onEvent(context, "Home_ExchangeLoveRewardPopup_GoExchange")
                WebActivity.startActivity(url, true)
                // This runs after WebActivity has been started, so the event is posted and the
                // dialog dismissed only when a URL exists.
                if (binding.checkBox.isChecked()) {
                    XEventBus.post(
                        "event_cancel_tips",
                        mutableMapOf("type" to 5))
                }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewReady() {
        // Both back presses and outside taps are blocked, so only the two buttons can close the
        // dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp.width = SizeUtils.dp2px(296f)
            // Only the width is fixed, converted from 296dp to pixels. The height follows the
            // content.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    // ========== Lifecycle ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 for a missing key, so a Bundle without times leaves both fields at 0L.
        if (getArguments() != null) {
            startTime = requireArguments().getLong(EXTRA_KEY_START)
            endTime = requireArguments().getLong(EXTRA_KEY_END)
            h5Url = requireArguments().getString(EXTRA_KEY_H5_URL)
        }
    }

    /**
     * 绑定逻辑入口：监听、绑定、初始化。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        bindClicks()
    }

    /**
     * 传参。
     */
    companion object ActivityStartsFactory {
        /**
         * These keys link newInstance to onCreate. Renaming one side breaks the round trip and
         * leaves the defaults in place.
         */
        internal val EXTRA_KEY_START: String = "parameter_key0"
        internal val EXTRA_KEY_END: String = "parameter_key1"
        internal val EXTRA_KEY_H5_URL: String = "parameter_key2"

        @JvmStatic
        fun newInstance(
            startTime: Long,
            endTime: Long,
            h5Url: String?
        ): ActivityStartsDialog {
            val dialog = ActivityStartsDialog()
            val args = Bundle()
            args.putLong(EXTRA_KEY_START, startTime)
            args.putLong(EXTRA_KEY_END, endTime)
            args.putString(EXTRA_KEY_H5_URL, h5Url)
            dialog.arguments = args
            return dialog
        }
    }
}
