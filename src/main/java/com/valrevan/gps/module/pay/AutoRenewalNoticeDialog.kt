/*
 * Shows a bottom-docked notice about automatic renewal. Its body text is chosen by locale: one
 * string when LocaleHelper reports a non-Chinese locale, another otherwise. The close icon is the
 * only wired action and it dismisses the dialog.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogAutoRenewalNoticeBinding
import com.valrevan.gps.util.LocaleHelper

class AutoRenewalNoticeDialog : BaseDialogFragment<DialogAutoRenewalNoticeBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): AutoRenewalNoticeDialog {
            val dialog = AutoRenewalNoticeDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Same window setup as the agreement dialog: docked at the bottom, full width, with
     * DialogAnim.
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
        viewBinding.apply {
            ivClose.setOnClickListener { onCloseClick(it) }

            // The text is picked once, when the view is created.
            val isNotChinese = LocaleHelper.isNotChinese()
            tvContent.text = if (isNotChinese) {
                resources.getString(R.string.auto_renewal_notice_abroad)
            } else {
                resources.getString(R.string.auto_renewal_notice)
            }
        }
    }

    /**
     * Uses dismissAllowingStateLoss, so closing does not throw if the state has already been
     * saved.
     */
    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }
}
