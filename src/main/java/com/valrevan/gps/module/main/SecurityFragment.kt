/*
 * Hosts the safety web page in an AgentWeb view and answers requests the page sends through a
 * JavaScript object named nativeBridge. Each bridge message is stored in h5Bean and handled by its
 * type. Some types start native actions: saving an image, sharing, opening another web screen or
 * asking for location permission. Others fill the message's data and send the whole message back
 * as JSON to the page's onNativeCallback function. A permission result is answered later through
 * the stored message, and pause, resume and destroy are passed on to the web view.
 */
package com.valrevan.gps.module.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentSecurityBinding
import com.valrevan.gps.module.web.AndroidBug5497Workaround
import com.valrevan.gps.module.web.AndroidInterface
import com.valrevan.gps.module.web.AndroidInterface.H5Bean
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ShareUtils

class SecurityFragment : BaseFragment<FragmentSecurityBinding>() {

    /**
     * Null until setupWebView runs, so the bridge callbacks and lifecycle overrides reach it only
     * through safe calls.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Overwritten by every bridge message, so onPermissionAllowed replies with whichever message
     * arrived last and carries that message's type.
     */
    private var h5Bean: H5Bean? = null
    private val webViewClient: WebViewClient = SecurityWebViewClient()
    private val webChromeClient: WebChromeClient = SecurityWebChromeClient()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        setupExtras()
    }

    private fun setupWebView() {
        AndroidBug5497Workaround.assistActivity(activity)

        // LayoutParams(-1, -1) makes the web view fill its parent in both directions; go starts
        // loading at the end of the chain, before the bridge object below is added.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(viewBinding.viewWeb, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ColorUtils.getColor(R.color.orange))
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .setMainFrameErrorView(com.just.agentweb.filechooser.R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl().createAgentWeb().ready()
            .go(AppUtils.buildUrl(ConstantUrl.safetyUrl))

        // Types "4" and "13" reuse the incoming message as the reply, so the page gets its own
        // type back with the new data. Messages with a null or empty type, or a type not listed,
        // are only stored.
        agentWeb?.jsInterfaceHolder?.addJavaObject("nativeBridge", AndroidInterface {
            h5Bean = it
            if (it != null && !TextUtils.isEmpty(it.type)) {
                when (it.type) {
                    "8" -> {
                        // A missing url or an image that cannot be decoded ends the handler
                        // without a toast or save.
                        val url = it.data?.fileUrl ?: return@AndroidInterface
                        val btp = decodeBase64Bitmap(url) ?: return@AndroidInterface
                        AppUtils.showToast("已保存至相册")
                        ImageUtils.save2Album(btp, Bitmap.CompressFormat.JPEG)
                    }

                    "7" -> {
                        // No native action for this type
                    }

                    "4" -> {
                        // Data carries 1 when location permission is held and 0 otherwise.
                        it.data = H5Bean.Data(if (hasLocationPermission()) 1 else 0)
                        LogUtils.d("json:" + GsonUtils.toJson(it))
                        agentWeb?.jsAccessEntrace?.quickCallJs(
                            "onNativeCallback",
                            GsonUtils.toJson(it)
                        )
                    }

                    "5" -> {
                        // Only starts the request here; a grant reported to onPermissionAllowed
                        // with type 1 is answered there through h5Bean.
                        requiresLocationPermission()
                    }

                    "10" -> {
                        val data = it.data ?: return@AndroidInterface
                        WebActivity.startActivity(
                            requireContext(),
                            AppUtils.buildUrl(data.url),
                            showNavBar = data.showNavBar == 0
                        )
                    }

                    "6" -> {
                        val data = it.data ?: return@AndroidInterface
                        ShareUtils.share(
                            activity,
                            data.url,
                            data.title,
                            data.description
                        )
                    }

                    "13" -> {
                        val data = H5Bean.Data()
                        // The height is sent in dp, not px; for example, 72 px on a 3.0-density
                        // screen gives 24.
                        data.height = SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat())
                        it.data = data
                        LogUtils.d("json:" + GsonUtils.toJson(it))
                        agentWeb?.jsAccessEntrace?.quickCallJs(
                            "onNativeCallback",
                            GsonUtils.toJson(it)
                        )
                    }
                }
            }
        })
    }

    private fun decodeBase64Bitmap(value: String): Bitmap? {
        // A value without a comma gives null. Only the text between the first and second comma is
        // decoded, so "data:image/jpeg;base64,AAAA" gives "AAAA".
        val base = value.split(",".toRegex()).toTypedArray().getOrNull(1) ?: return null
        // Base64.decode throws IllegalArgumentException on malformed input, which becomes null
        // here.
        val bytes: ByteArray = try {
            Base64.decode(base, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        // BitmapFactory returns null when the bytes are not a decodable image, so callers get null
        // in that case too.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun setupExtras() {
    }

    override fun onPermissionAllowed(type: Int) {
        super.onPermissionAllowed(type)
        // Only type 1 gets a reply, and only when a message has been stored to reply to.
        if (type == 1) {
            h5Bean ?: return
            h5Bean?.data = H5Bean.Data(1)
            LogUtils.d("json:" + GsonUtils.toJson(h5Bean))
            agentWeb?.jsAccessEntrace?.quickCallJs(
                "onNativeCallback",
                GsonUtils.toJson(h5Bean)
            )
        }
    }

    /**
     * Each lifecycle call reaches the web view before the fragment's own handling runs.
     */
    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    class SecurityWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Deliberately skips the default page-start handling
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    class SecurityWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }
    }
}
