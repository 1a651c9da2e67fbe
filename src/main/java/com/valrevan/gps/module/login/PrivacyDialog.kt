/*
 * Bottom-anchored consent dialog showing links to the service agreement and privacy policy, plus
 * an agree button. The agree button runs whatever listener the caller set through
 * setConfirmListener, then dismisses the dialog. Callers show it first and attach the listener
 * afterwards, which works because the listener is only read on click.
 */
package com.valrevan.gps.module.login

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPrivacyBinding
import com.valrevan.gps.module.web.WebActivity

/**
 * @描述: 隐私协议同意界面
 */
class PrivacyDialog : BaseDialogFragment<DialogPrivacyBinding>() {

    /**
     * Optional: without a listener, agreeing just closes the dialog.
     */
    private var confirmListener: View.OnClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        with(viewBinding) {
            // Each link is coloured and clickable, without an underline, and opens WebActivity
            // with the page titled by its string resource.
            SpanUtils.with(tvAgree).append("《${resources.getString(R.string.service_protocol)}》").setForegroundColor(ColorUtils.getColor(R.color.colorMain))
                .setClickSpan(ColorUtils.getColor(R.color.colorMain), false) {
                    WebActivity.startActivity(
                        requireContext(),
                        "https://www.tracker.example/lib/file/service_agreement.html",
                        resources.getString(R.string.service_protocol)
                    )
                }
                .append("      ")
                .append("《${resources.getString(R.string.policy_privacy)}》").setForegroundColor(ColorUtils.getColor(R.color.colorMain))
                .setClickSpan(ColorUtils.getColor(R.color.colorMain), false) {
                    WebActivity.startActivity(
                        requireContext(),
                        "https://www.tracker.example/lib/file/privacy_policy.html",
                        resources.getString(R.string.policy_privacy)
                    )
                }
                .create()
            btnAgree.setOnClickListener {
                // The caller's action runs before dismissal. dismissAllowingStateLoss lets the
                // dismiss proceed even if the host state was already saved.
                confirmListener?.onClick(it)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewReady() {
        // Pins the window to the bottom at full width with the bottom-dialog animation; it does
        // nothing if there is no dialog window yet.
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
            it.setWindowAnimations(R.style.MainBottomDialogAnim)
        }
    }

    fun setConfirmListener(listener: View.OnClickListener?) {
        this.confirmListener = listener
    }

}
