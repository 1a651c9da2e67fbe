/*
 * Bottom dialog that shows a web page in an AgentWeb view, with the page title as its header. The
 * url comes through the argument bundle from newInstance, is read in onCreate and is loaded in
 * onViewCreated with a lang query parameter holding the current locale tag. The AgentWeb instance
 * lives from view creation until onDestroyView, which destroys its web lifecycle and drops the
 * reference.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.filechooser.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogWebviewBinding
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper

class WebViewDialog : BaseDialogFragment<DialogWebviewBinding>() {
    private var url: String? = null
    private var agentWeb: AgentWeb? = null

    override fun onViewReady() {
        dialog?.window?.apply {
            val attributes = attributes.also {
                it.gravity = Gravity.BOTTOM
                // The height is a fixed fraction of the screen height, truncated by toInt; for a
                // 2000 px screen it becomes 1283 px.
                it.height = (ScreenUtils.getScreenHeight() * 0.6416256157635468).toInt()
            }
            setAttributes(attributes)
            // The imported R is AgentWeb's file-chooser R, so the app's own resources are written
            // with their full package here and below.
            setWindowAnimations(com.valrevan.gps.R.style.PopAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { url = it.getString("parameter_key0") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        bindCancelButton()
    }

    private fun setupWebView() {
        // The binding is captured in a local so the chrome client can update the title.
        val dialogBinding = viewBinding
        val webChromeClient: com.just.agentweb.WebChromeClient =
            object : com.just.agentweb.WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    LogUtils.d("title:" + title)
                    super.onReceivedTitle(view, title)
                    // The header follows the title each time the page reports one.
                    dialogBinding.tvTitle.text = title
                }
            }

        // The web view fills webContainer (-1 is MATCH_PARENT) and uses a blue progress indicator
        // and AgentWeb's error page. It asks before opening other apps and intercepts unknown URL
        // schemes. A null url is passed on as an empty string before the lang parameter is added.
        agentWeb = AgentWeb.with(mActivity)
            .setAgentWebParent(viewBinding.webContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ColorUtils.getColor(com.valrevan.gps.R.color.blue))
            .setWebChromeClient(webChromeClient)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(AppHelper.appendQueryParam(url ?: "", "lang", LocaleHelper.getLocaleTag()))

        // Sent each time the view is created, so a recreated dialog logs the show event again.
        AnalyticsEvents.sendSensorsEvent("MemberCenter_H5RightsPopup_Show", "Show")
    }

    private fun bindCancelButton() {
        viewBinding.ivCancel.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        // The web lifecycle is destroyed before super tears down the view; the reference is
        // cleared so the next onViewCreated builds a fresh instance.
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String?) = WebViewDialog().apply {
            arguments = Bundle().apply { putString("parameter_key0", url) }
        }
    }
}
