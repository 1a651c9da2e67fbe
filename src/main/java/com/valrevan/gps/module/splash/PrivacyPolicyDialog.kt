/*
 * Shows a consent dialog whose body is an HTML string resource filled with the agreement and
 * privacy URLs, with every link rewired to open inside WebActivity. onViewCreated builds that text
 * and routes both buttons to onClick, while onViewReady sizes the window and blocks cancelling, so
 * only the two buttons can close it. Refusing finishes the host activity. Confirming stores the
 * "user_agree" flag, then calls MyApplication.instance.initIfAgreed, whose callback asks a
 * SplashActivity host to navigate on the UI thread.
 */
package com.valrevan.gps.module.splash

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPrivacyAuthorBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.PreferenceStore

class PrivacyPolicyDialog : BaseDialogFragment<DialogPrivacyAuthorBinding>(), View.OnClickListener {

    /**
     * Read when the fragment object is constructed; its format specifiers are filled in
     * setupPrivacyText from four arguments in the order agreement, privacy, agreement, privacy.
     */
    private val htmlTemplate: String = StringUtils.getString(R.string.html_aggressive)

    override fun onViewReady() {
        dialog?.window?.let { window ->
            val params = window.attributes
            // Leaves a 76dp margin in total, e.g. a 1080px-wide screen at density 3 gives 1080 −
            // 228 = 852px.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(76f)
            window.attributes = params
        }
        // Together with the next line, back presses and outside taps cannot close the dialog, so
        // the user must pick refuse or confirm.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                tvPrivacyRefuse.id -> {
                    // Dismissing with state loss allowed does not throw if the activity has
                    // already saved its state.
                    dismissAllowingStateLoss()
                    mActivity.finish()
                }

                tvPrivacyConfirm.id -> {
                    dismissAllowingStateLoss()
                    PreferenceStore.putBoolean("user_agree", true)
                    MyApplication.instance.initIfAgreed {
                        // The callback is posted to the UI thread before touching the activity; if
                        // the host is not a SplashActivity the safe cast yields null and nothing
                        // navigates.
                        mActivity.runOnUiThread {
                            (mActivity as? SplashActivity)?.navigateNext()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPrivacyText()
    }

    private fun setupPrivacyText() {
        viewBinding.apply {
            // The dialog itself is the listener, and onClick tells the two buttons apart by view
            // id.
            tvPrivacyRefuse.setOnClickListener(this@PrivacyPolicyDialog)
            tvPrivacyConfirm.setOnClickListener(this@PrivacyPolicyDialog)
            val html = String.format(
                htmlTemplate,
                ConstantUrl.geAgreementUrl(),
                ConstantUrl.privacyUrl,
                ConstantUrl.geAgreementUrl(),
                ConstantUrl.privacyUrl
            )
            val htmlSpan = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            // The result of Html.fromHtml is copied into a builder because spans must be removed
            // and added below.
            val spannable = SpannableStringBuilder(htmlSpan)
            // Swap plain URL spans for spans that open the links in the in-app web page
            spannable.getSpans<URLSpan>(0, spannable.length, URLSpan::class.java)
                .forEach { span ->
                    val start = spannable.getSpanStart(span)
                    val end = spannable.getSpanEnd(span)
                    val url = span.url
                    // Start and end are read before removal, since a detached span no longer
                    // reports its positions.
                    spannable.removeSpan(span)
                    spannable.setSpan(PrivacyLinkSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            tvPrivacyContent.text = spannable
            // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan's
            // onClick.
            tvPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Opens its URL through WebActivity.startActivity and draws the link in the paint's link
     * colour with an underline.
     */
    class PrivacyLinkSpan(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            WebActivity.startActivity(url)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = true
        }
    }
}
