/*
 * Non-cancellable promotional dialog that shows a styled reward message and closes only through
 * its button. On dismissal it calls AppHelper.showHomePopup with the hosting activity before the
 * base dismissal runs.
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
import com.valrevan.gps.databinding.DialogRedPackageFreeBinding
import com.valrevan.gps.util.AppHelper

class RedPackageFreeDialog : BaseDialogFragment<DialogRedPackageFreeBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): RedPackageFreeDialog {
            return RedPackageFreeDialog().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Both flags block the back key and outside taps, so btnGet is the only way to close the
        // dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, which here comes only from the button's
        // dismissAllowingStateLoss.
        AppHelper.showHomePopup(mActivity)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Only the middle span is coloured and sized to 16, and the true flag makes that size dp.
        // The leading and trailing texts keep the default style.
        SpanUtils.with(viewBinding.tvFree)
            .append(StringUtils.getString(R.string.share_income))
            .append(StringUtils.getString(R.string.earn_commission))
            .setForegroundColor(ColorUtils.getColor(R.color.main_color_swt))
            .setFontSize(16, true)
            .append(StringUtils.getString(R.string.immediately))
            .create()
        viewBinding.btnGet.setOnClickListener { v ->
            onGetClick(v)
        }
    }

    private fun onGetClick(view: View) {
        dismissAllowingStateLoss()
    }
}
