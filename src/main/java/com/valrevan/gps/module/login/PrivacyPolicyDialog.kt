/*
 * Bottom-anchored, full-width dialog that shows the user agreement and privacy policy as tappable
 * links. Tapping agree runs the listener given to newInstance and then dismisses the dialog. The
 * window layout is applied in onViewReady and the link text in onViewCreated.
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
import com.valrevan.gps.network.ConstantUrl

/**
 * description: 隐私策略弹框
 */
class PrivacyPolicyDialog : BaseDialogFragment<DialogPrivacyBinding>() {

    /**
     * Set only by newInstance; when it is null, agreeing just closes the dialog.
     */
    private var confirmListener: View.OnClickListener? = null

    private fun setupAgreementText() {
        // Each title is wrapped in 《》 and drawn in the theme color, with a click span that opens
        // its web page. The two are separated by six spaces, and create() puts the result on
        // tvAgree.
        SpanUtils.with(viewBinding.tvAgree)
            .append("《${resources.getString(R.string.user_agreement)}》")
            .setForegroundColor(ColorUtils.getColor(R.color.themeColor))
            .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) { openAgreementPage(it) }
            .append("      ")
            .append("《${resources.getString(R.string.privacy_policy)}》")
            .setForegroundColor(ColorUtils.getColor(R.color.themeColor))
            .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) { openPrivacyPage(it) }
            .create()

        // 绑定同意点击事件
        viewBinding.btnAgree.setOnClickListener {
            onAgreeClicked(it)
        }
    }

    private fun openAgreementPage(view: View) {
        WebActivity.startActivity(ConstantUrl.geAgreementUrl())
    }

    private fun openPrivacyPage(view: View) {
        WebActivity.startActivity(ConstantUrl.privacyUrl)
    }

    private fun onAgreeClicked(view: View) {
        // The listener runs first and receives the agree button as its view.
        confirmListener?.onClick(view)
        // Allowing state loss lets the dismissal go through even after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    override fun onViewReady() {
        // The attributes are read, changed and set back so that the bottom gravity and
        // match-parent width take effect.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAgreementText()
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: View.OnClickListener?): PrivacyPolicyDialog {
            return PrivacyPolicyDialog().apply {
                confirmListener = listener
                arguments = Bundle()
            }
        }
    }
}
