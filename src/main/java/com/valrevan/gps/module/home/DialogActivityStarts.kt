/*
 * Shows a popup announcing an activity, with its date range and a link to open. newInstance packs
 * the start and end milliseconds and the URL into arguments, and onCreate copies them into fields.
 * onViewCreated builds the styled date line and then wires the two buttons. Each button logs an
 * analytics event and, if the check box is ticked, posts event_cancel_tips with type 4 on
 * XEventBus before dismissing. The go button does this only when a URL is present.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogActivityStartsBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.umeng.analytics.MobclickAgent

/***************************************************************
 *  活動開始
 **************************************************************/
@Suppress("unused", "UNUSED_PARAMETER")
class DialogActivityStarts : BaseDialogFragment<DialogActivityStartsBinding>() {
    /**
     * Epoch milliseconds from the arguments; both stay 0 if no arguments were set.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var url: String? = null

    private val viewModel: BaseApiViewModel by viewModels()

    /**
     * Reads the same keys newInstance writes; a missing key yields 0 for the longs and null for
     * url.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            startTime = it.getLong("parameter_key0")
            endTime = it.getLong("parameter_key1")
            url = it.getString("parameter_key2")
        }
    }

    /**
     * Disables back-press and outside-touch dismissal so only the two buttons close the popup, and
     * fixes the width at 296dp in pixels while the height wraps its content.
     */
    override fun onViewReady() {
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.let { window ->
                val attr: WindowManager.LayoutParams = window.attributes
                attr.width = SizeUtils.dp2px(296f)
                attr.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = attr
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        bindListeners()
    }

    private fun initView() {
        // 活动时间
        val start = DateUtils.formatMillisWithPattern(startTime, "M月dd日")
        // Each date becomes a month-day string, for example "3月05日" for 5 March, and
        // AppUtils.getMonth and getDay then pull the parts back out so each can be sized
        // separately.
        val end = DateUtils.formatMillisWithPattern(endTime, "M月dd日")
        // Each setFontSize applies to the span just appended: numbers are 16sp, the 月 and 日
        // characters 8sp and the dash 10sp, while the leading label and the trailing ✦ keep the
        // view's default size.
        SpanUtils.with(viewBinding.tvTime)
            .append("活动时间 ✦ ").append(AppUtils.getMonth(start)).setFontSize(16, true).append("月").setFontSize(8, true)
            .append(AppUtils.getDay(start)).setFontSize(16, true).append("日").setFontSize(8, true)
            .append(" - ").setFontSize(10, true)
            .append(AppUtils.getMonth(end)).setFontSize(16, true).append("月").setFontSize(8, true)
            .append(AppUtils.getDay(end)).setFontSize(16, true).append("日").setFontSize(8, true)
            .append(" ✦ ")
            .create()
    }

    private fun bindListeners() {
        viewBinding.ivCancel.setOnClickListener {
            onCloseClick(viewBinding, it)
        }

        viewBinding.btnAction.setOnClickListener {
            onGoClick(viewBinding, it)
        }
    }

    /**
     * The check box only decides whether the cancel-tips event is posted; dismissAllowingStateLoss
     * lets the dialog close even after state has been saved.
     */
    private fun onCloseClick(binding: DialogActivityStartsBinding, view: View) {
        MobclickAgent.onEvent(context, "Home_ActivityPopup_Close")
        if (binding.checkBox.isChecked) {
            XEventBus.post("event_cancel_tips", mapOf("type" to 4))
        }
        dismissAllowingStateLoss()
    }

    private fun onGoClick(binding: DialogActivityStartsBinding, view: View) {
        // Reported before the URL check, so the click is reported even when url is null; in that
        // case nothing else runs and the dialog stays open.
        viewModel.reportActivityClick(0)
        url?.let {
            // Inside run, this is the Context handed to WebActivity, while context still reads the
            // fragment's own property.
            requireContext().run {
                MobclickAgent.onEvent(context, "Home_ActivityPopup_GoSee")
                WebActivity.startActivity(this, it, null, true)
                if (binding.checkBox.isChecked) {
                    XEventBus.post("event_cancel_tips", mapOf("type" to 4))
                }
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Writes the keys that onCreate reads, so instances built here start with their fields filled.
     */
    companion object {
        @JvmStatic
        fun newInstance(startTime: Long, endTime: Long, url: String?) =
            DialogActivityStarts().apply {
                arguments = Bundle().apply {
                    putLong("parameter_key0", startTime)
                    putLong("parameter_key1", endTime)
                    putString("parameter_key2", url)
                }
            }
    }
}
