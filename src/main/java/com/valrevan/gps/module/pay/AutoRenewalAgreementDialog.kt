/*
 * Shows a bottom-sheet style dialog with a sentence holding two tappable links and an agree
 * button. In the sentence, each link opens a web page and closes the dialog. Agreeing passes the
 * click to the listener given to newInstance and then dismisses. The close icon only dismisses.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogAutoRenewalAgreementBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AppHelper

class AutoRenewalAgreementDialog : BaseDialogFragment<DialogAutoRenewalAgreementBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(listener: View.OnClickListener?): AutoRenewalAgreementDialog {
            val dialog = AutoRenewalAgreementDialog()
            dialog.onConfirmListener = listener
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Set only by newInstance. When it is null, agreeing just dismisses the dialog.
     */
    private var onConfirmListener: View.OnClickListener? = null

    /**
     * Docks the window at the bottom at full screen width with the DialogAnim animation. The
     * changed attributes are assigned back to the window so they take effect.
     */
    override fun onViewReady() {
        dialog?.window?.apply {
            val params = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            attributes = params
            setWindowAnimations(R.style.DialogAnim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAgreementText()
    }

    private fun setupAgreementText() {
        viewBinding.apply {
            // With SpanUtils, each setForegroundColor and setClickSpan styles the segment appended
            // just before it. So both agreement titles are tinted and clickable without underline,
            // while the "and" text stays plain. create() applies the result to tvAgree.
            SpanUtils.with(tvAgree)
                .append(String.format("%s ", resources.getString(R.string.auto_renewal_agreement)))
                .setForegroundColor(ColorUtils.getColor(R.color.app_color))
                .setClickSpan(ColorUtils.getColor(R.color.app_color), false) { v: View ->
                    openVipAgreement(v)
                }
                .append(StringUtils.getString(R.string.and) + " ")
                .append(resources.getString(R.string.other_fees_and_cancellation_instructions))
                .setForegroundColor(ColorUtils.getColor(R.color.app_color))
                .setClickSpan(ColorUtils.getColor(R.color.app_color), false) { v: View ->
                    openAutoRenewalAgreement(v)
                }
                .create()

            ivClose.setOnClickListener { onCloseClick(it) }
            btnAgree.setOnClickListener { onAgreeClick(it) }
        }
    }

    private fun openVipAgreement(v: View) {
        WebActivity.startActivity(ConstantUrl.vipUrl, false)
        dismissAllowingStateLoss()
    }

    private fun openAutoRenewalAgreement(v: View) {
        // Unlike the VIP link, this URL is passed through appendLangVersion before it is opened.
        WebActivity.startActivity(AppHelper.appendLangVersion(ConstantUrl.autoRenewalUrl), false)
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The listener runs before dismissal and receives the agree button as its view.
     */
    private fun onAgreeClick(v: View) {
        onConfirmListener?.onClick(v)
        dismissAllowingStateLoss()
    }
}
