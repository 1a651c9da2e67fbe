/*
 * Shows a popup for a time-limited event that can only be closed with its own buttons. newInstance
 * packs the start and end millis and an optional page URL into the arguments, and onCreate reads
 * them back into fields. onViewCreated then builds the date line and wires both buttons. Each
 * button dismisses the dialog, and when the checkbox is ticked it first posts "event_cancel_tips"
 * with type 4. The go-see button also needs a non-null h5Url to open the page and dismiss.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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

class ActivityPopupDialog : BaseDialogFragment<DialogActivityStartsBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(startTime: Long, endTime: Long, h5Url: String?): ActivityPopupDialog {
            return ActivityPopupDialog().apply {
                arguments = Bundle().apply {
                    putLong("parameter_key0", startTime)
                    putLong("parameter_key1", endTime)
                    putString("parameter_key2", h5Url)
                }
            }
        }
    }

    /**
     * These stay 0 until onCreate copies in the arguments, so a dialog built without arguments
     * formats epoch 0 as its dates.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var h5Url: String? = null
    private val viewModel: AppViewModel by viewModels()

    override fun onViewReady() {
        // With both flags off, back presses and outside taps are ignored, so only ivCancel or a
        // go-see tap with a URL can close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        dialog?.window?.let { window ->
            val attrs = window.attributes
            // The width is fixed at SizeUtils.dp2px(296f) and the height follows the content.
            attrs.width = SizeUtils.dp2px(296f)
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attrs
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong falls back to 0 for a missing key, and getString to null.
        arguments?.let { args ->
            startTime = args.getLong("parameter_key0")
            endTime = args.getLong("parameter_key1")
            h5Url = args.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContentText()
        setListener()
    }

    private fun setListener() {
        val binding = viewBinding
        binding.ivCancel.setOnClickListener {
            onCloseClick(binding, it)
        }

        binding.btnAction.setOnClickListener {
            onGoSeeClick(binding, it)
        }
    }

    private fun onCloseClick(binding: DialogActivityStartsBinding, view: View) {
        MobclickAgent.onEvent(context, "Home_ActivityPopup_Close")
        // The event is posted only when the box is ticked, but the dialog is dismissed either way.
        if (binding.checkBox.isChecked) {
            XEventBus.post(
                "event_cancel_tips",
                mapOf("type" to 4)
            )
        }
        dismissAllowingStateLoss()
    }

    private fun onGoSeeClick(binding: DialogActivityStartsBinding, view: View) {
        // This runs before the null check, so a tap with a null h5Url still fires the fetch but
        // leaves the dialog open.
        viewModel.fetchSettingsByType(0)
        h5Url?.let { url ->
            MobclickAgent.onEvent(context, "Home_ActivityPopup_GoSee")
            WebActivity.startActivity(url, true)
            if (binding.checkBox.isChecked) {
                XEventBus.post(
                    "event_cancel_tips",
                    mapOf("type" to 4)
                )
            }
            dismissAllowingStateLoss()
        }
    }

    private fun initContentText() {
        val binding = viewBinding
        // Both dates use the same pattern, so the extractMonth and extractDay calls below get
        // strings in the same shape.
        val starts: String = DateUtils.formatMillisWithPattern(startTime, "M月dd日")
        val ends: String = DateUtils.formatMillisWithPattern(endTime, "M月dd日")

        // Each setFontSize applies to the text appended just before it: the numbers are 16, the
        // unit strings 8 and the " - " separator 10, while the leading label and the trailing " ✦
        // " keep the default size.
        SpanUtils.with(binding.tvTime).append(StringUtils.getString(R.string.activity_duration)).append(
            AppHelper.extractMonth(starts)
        ).setFontSize(16, true).append(StringUtils.getString(R.string.month)).setFontSize(8, true).append(
            AppHelper.extractDay(starts)
        ).setFontSize(16, true).append(StringUtils.getString(R.string.date)).setFontSize(8, true).append(" - ").setFontSize(
            10,
            true
        ).append(AppHelper.extractMonth(ends)).setFontSize(16, true).append(StringUtils.getString(R.string.month))
            .setFontSize(8, true).append(AppHelper.extractDay(ends)).setFontSize(16, true).append(StringUtils.getString(R.string.date))
            .setFontSize(8, true).append(" ✦ ").create()
    }


}
