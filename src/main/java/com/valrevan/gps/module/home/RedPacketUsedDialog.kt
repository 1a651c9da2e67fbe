/*
 * Shows a notice with a red packet amount that can only be closed with its close button.
 * newInstance stores the amount string in arguments, and onCreate reads it back into redAmount.
 * setupViews then builds the styled total text and sends a show event. Dismissing the dialog asks
 * AppHelper to show the next home popup.
 */
package com.valrevan.gps.module.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogRedPackageUsedBinding
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper

class RedPacketUsedDialog : BaseDialogFragment<DialogRedPackageUsedBinding>() {

    var redAmount: String? = null

    companion object Factory {

        @JvmStatic
        fun newInstance(redAmount: String?): RedPacketUsedDialog {
            val fragment = RedPacketUsedDialog()
            val args = Bundle()
            args.putString("parameter_key1", redAmount)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Back presses and outside touches cannot close the dialog; only ivClose can.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read in onCreate so setupViews already has the amount when the view is built.
            redAmount = it.getString("parameter_key1")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Chains to the next home popup once this one closes.
        AppHelper.showHomePopup(mActivity)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // SpanUtils styles apply to the most recent append, so only the amount is red and 28sp,
        // between the hint125 and hint126 texts; a null amount shows as "0".
        SpanUtils.with(viewBinding.tvTotal)
            .append(StringUtils.getString(R.string.hint125))
            .append(redAmount ?: "0")
            .setForegroundColor(ColorUtils.getColor(R.color.color_text_red_package))
            .setFontSize(28, true)
            .append(StringUtils.getString(R.string.hint126))
            .create()
        viewBinding.ivClose.setOnClickListener { onCloseClicked(it) }
        // The show event is sent each time the view is created.
        AnalyticsEvents.instance.sendSensorsEvent("home_complete_popup_show", "Show")
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }
}
