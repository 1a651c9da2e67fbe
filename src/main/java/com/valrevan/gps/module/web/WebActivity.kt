/*
 * Hosts a web page through AgentWeb and registers a "nativeBridge" JavaScript object, through
 * which the page sends typed requests. The activity answers each request by passing the same
 * request object, with its data replaced by the result, to the page's onNativeCallback function.
 * Launch options arrive as intent extras read in initIntent, and onNewIntent reads them again and
 * reloads the page. h5Bean holds the latest request, so later replies (a code via
 * getResultWithCode, or the notification state on resume) go back under that request. A payment
 * request waits in pendingPayCallback until a failed payLive result or an "event_pay_result" bus
 * event settles it, and it is answered only once.
 */
package com.valrevan.gps.module.web

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.apkfuns.logutils.LogUtils.d
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityWebBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.mine.FeedbackFragment
import com.valrevan.gps.module.mine.HideLocationFragment
import com.valrevan.gps.module.mine.LogoutFragment
import com.valrevan.gps.module.mine.RecommendDialog
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.pay.PaypalSuccessActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.BatteryUtils
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.WeChatHelper
import com.valrevan.gps.util.booleanToVisibility

class WebActivity : BaseActivity<ActivityWebBinding>() {
    private val viewModel by viewModels<AppViewModel>()
    private var mAgentWeb: AgentWeb? = null
    private var url: String? = null
    private var fullScreen = false
    /**
     * Latest request from the page; getResultWithCode and checkNotification reply into it, so a
     * newer request replaces the target of any pending reply.
     */
    private var h5Bean: AndroidInterface.H5Bean? = null
    /**
     * Set when the page opens notification settings, so onResume can report the resulting state
     * once on return.
     */
    private var openNotification = false
    /**
     * Trade number from the KEY2 extra, handed to the PayPal result screen and to payBusTrade,
     * which receives an empty string when it is absent.
     */
    private var busTradeNo: String? = null
    /**
     * Type "14" request awaiting a payment outcome; it is cleared when answered, so a second
     * outcome finds nothing to reply to.
     */
    private var pendingPayCallback: AndroidInterface.H5Bean? = null
    /**
     * initIntent must run first because initView and initAgentWeb read the fullScreen and url
     * fields it sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        initAgentWeb()
        initObserve()
        initEvent()
    }

    private fun initEvent() {
        // A true or false result from the bus settles the pending type "14" request; when none is
        // pending, notifyPayResult returns at once.
        XEventBus.observe<Boolean>(this, "event_pay_result") { notifyPayResult(it) }
    }

    private fun initObserve() {
        // Only a failure is forwarded here, as result 0; a success just hides the progress and
        // leaves the reply to the bus event.
        viewModel.payLive.observe(this, {
            hideProgress()
            it.onFailure { notifyPayResult(false) }
        })
    }

    private fun initIntent() {
        url = intent.getStringExtra("url")
        // Missing extras default to not full screen and a null trade number.
        fullScreen = intent.getBooleanExtra(KEY1, false)
        busTradeNo = intent.getStringExtra(KEY2)
    }

    private fun initView() {
        // The navigation bar is hidden in full-screen mode.
        viewBinding.viewNavigation.setVisibility((!fullScreen).booleanToVisibility())
        // onReceivedTitle overwrites this title only when the KEY3 extra is true.
        intent.getStringExtra(KEY4)?.let { viewBinding.viewNavigation.setTitle(it) }
        // With KEY5 set, an extra right icon closes the activity.
        if (intent.getBooleanExtra(KEY5, false)) {
            viewBinding.viewNavigation.setRightIcon1(R.drawable.ic_service_close)
            viewBinding.viewNavigation.setOnRightIcon1ClickListener { finish() }
        }
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val s = request.url.toString()
            // handleUrlLoading always returns true, so the WebView never loads a link by itself;
            // ordinary links load through view.loadUrl in the lambda.
            return handleUrlLoading(s) { view.loadUrl(s) }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}
    }

    /**
     * Matching is by substring, so the PayPal subscribe success URL and the cancel URL, with or
     * without a query, both open PaypalSuccessActivity with busTradeNo and close this screen
     * instead of loading. Any other url runs defaultLoader.
     */
    private fun handleUrlLoading(url: String, defaultLoader: () -> Unit): Boolean {
        when {
            url.contains("/payCenter/paypal/subscribe/success")
                    || url.contains("/payCenter/paypal/subscribe/cancel") -> {
                PaypalSuccessActivity.start(this, busTradeNo)
                finish()
            }

            else -> defaultLoader()
        }
        return true
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            d("title:$title")
            super.onReceivedTitle(view, title)
            // KEY3 defaults to true when absent, so the page title replaces the bar title unless
            // the launcher set it to false.
            if (intent.getBooleanExtra(KEY3, true)) viewBinding.viewNavigation.setTitle(title)
        }
    }

    private fun initAgentWeb() {
        AndroidBug5497Workaround.assistActivity(this)
        // With a null url no AgentWeb is built, mAgentWeb stays null, and the safe calls below
        // register nothing. Inside run, go(this) receives the url string.
        url?.run {
            d("url:$url")
            mAgentWeb = AgentWeb.with(this@WebActivity)
                .setAgentWebParent(viewBinding.viewWeb, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ColorUtils.getColor(R.color.bgColor))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(com.just.agentweb.filechooser.R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .createAgentWeb()
                .ready()
                .go(this)
        }

        // Every request is stored in h5Bean before dispatch, even one that is then ignored.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("nativeBridge", AndroidInterface {
            h5Bean = it

            // Null requests, or ones with an empty type, are only stored.
            if (null != it && !TextUtils.isEmpty(it.type)) {
                // Dispatch on the type code sent by the H5 page
                when (it.type) {
                    "9" -> finish()

                    "10" -> it.data?.run {
                        // Here url is the data's url. A link on the same host as the current page
                        // gets token parameters appended; for example, "A.com" matches "a.com"
                        // because case is ignored. It opens in a new WebActivity through the
                        // companion launcher, full screen when showNavBar is 0.
                        val target = if (isSameHost(url, this@WebActivity.url)) AppHelper.appendTokenParams(url) else url
                        startActivity(target, showNavBar == 0)
                    }

                    "18" -> WeChatHelper.login(this)

                    "6" -> checkWechatInvite(object : ShareCallback {
                        override fun onSuccess() {
                            it.data = AndroidInterface.H5Bean.Data(1)
                            d("json:${GsonUtils.toJson(it)}")
                            mAgentWeb?.jsAccessEntrace?.quickCallJs("onNativeCallback", GsonUtils.toJson(it))
                        }

                        override fun onCancel() {
                            it.data = AndroidInterface.H5Bean.Data(2)
                            d("json:${GsonUtils.toJson(it)}")
                            mAgentWeb?.jsAccessEntrace?.quickCallJs("onNativeCallback", GsonUtils.toJson(it))
                        }
                    })

                    "4" -> {
                        // Replies 1 or 0 according to AppHelper.isStatusEnabled.
                        it.data = AndroidInterface.H5Bean.Data(if (AppHelper.isStatusEnabled()) 1 else 0)
                        d("json:${GsonUtils.toJson(it)}")
                        mAgentWeb?.jsAccessEntrace?.quickCallJs("onNativeCallback", GsonUtils.toJson(it))
                    }

                    "5" -> {
                        // Asks for fine and coarse location with request code 1; replies 1 when
                        // granted and 0 when denied.
                        requestEasyPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            1,
                            StringUtils.getString(2131888322),
                            StringUtils.getString(2131887895),
                            object : PermissionCallback {
                                override fun onDenied(requestCode: Int, perms: MutableList<String>?) {
                                    it.data = AndroidInterface.H5Bean.Data(0)
                                    d("json:${GsonUtils.toJson(it)}")
                                    mAgentWeb?.jsAccessEntrace?.quickCallJs("onNativeCallback", GsonUtils.toJson(it))
                                }

                                override fun onGranted(requestCode: Int, perms: MutableList<String>?) {
                                    it.data = AndroidInterface.H5Bean.Data(1)
                                    d("json:${GsonUtils.toJson(it)}")
                                    mAgentWeb?.jsAccessEntrace?.quickCallJs("onNativeCallback", GsonUtils.toJson(it))
                                }
                            }
                        )
                    }

                    "7" -> initSystemBar(false)

                    "8" -> {
                        // base64ToBitmap keeps only the text after the first comma, so a fileUrl
                        // that is not of that form, or that does not decode, saves nothing and
                        // shows no toast.
                        val fileUrl = it.data?.fileUrl
                        fileUrl?.run {
                            base64ToBitmap(fileUrl)?.run {
                                AppHelper.showToast(StringUtils.getString(R.string.saved_to_album))
                                ImageUtils.save2Album(this, Bitmap.CompressFormat.JPEG)
                            }
                        }
                    }

                    "16" -> {
                        // Only nativePage "5" and "6" open a screen; any other value does nothing.
                        when (it.data?.nativePage) {
                            "5" -> ContainerActivity.start(this, HideLocationFragment::class.java.name)
                            "6" -> ContainerActivity.start(this, LogoutFragment::class.java.name)
                        }
                    }

                    "12" -> {
                        openNotification = true
                        BatteryUtils.openNotificationSetting(this)
                    }

                    "11" -> {
                        it.data = AndroidInterface.H5Bean.Data(if (BatteryUtils.isNotificationEnabled(this)) 1 else 0)
                        LogUtils.d("json:${GsonUtils.toJson(it)}")
                        mAgentWeb?.jsAccessEntrace?.quickCallJs("onNativeCallback", GsonUtils.toJson(it))
                    }

                    "13" -> {
                        it.data = AndroidInterface.H5Bean.Data().apply {
                            // The status bar height is converted from px to dp; for example, 72 px
                            // at density 3 gives 24.
                            height = com.blankj.utilcode.util.SizeUtils.px2dp(com.blankj.utilcode.util.BarUtils.getStatusBarHeight().toFloat())
                        }
                        LogUtils.d("json:${GsonUtils.toJson(it)}")
                        mAgentWeb?.jsAccessEntrace?.quickCallJs("onNativeCallback", GsonUtils.toJson(it))
                    }

                    "2" -> ExtraServiceActivity.startActivity()

                    "14" -> it.data?.run {
                        // it here is the outer request, not the data, because run supplies this
                        // rather than it; it is stored before the payment starts so that either
                        // outcome has a target.
                        pendingPayCallback = it
                        showProgress()
                        viewModel.payBusTrade(busTradeNo.orEmpty(), payType)
                    }

                    "15" -> RecommendDialog.newInstance().showNow(supportFragmentManager, "DialogRecommend")

                    "19" -> {
                        // Opens robotUrl without the new-task flags.
                        startActivity(ConstantUrl.robotUrl, false, false)
                        AnalyticsEvents.trackEvent("my_help_and_customer_service_contact_customer_service_click")
                    }

                    "20" -> {
                        ContainerActivity.start(this, FeedbackFragment::class.java.name)
                        AnalyticsEvents.trackEvent("my_help_and_customer_service_feedback_click")
                    }

                    else -> {}
                }
            }
        })

        // A second JavaScript object, registered only when mAgentWeb exists.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("LKLWebObject", LklJsInterface(this))
    }

    /** As checkWechatInvite; confirming shares h5Bean's page first, and the callback hears either answer. */
    private fun checkWechatInvite(callback: ShareCallback) = DeviceActionUtils.showConfirmDialog(
        this, StringUtils.getString(R.string.wx_not_install), StringUtils.getString(R.string.agree), null, null,
        single = false, cancelBlock = { callback.onCancel() },
        confirmBlock = { h5Bean?.let { ShareWebpageAction(it, this).invoke() }; callback.onSuccess() }
    )

    /**
     * Replies 1 with the given code to the latest request; does nothing if no request has arrived
     * yet.
     */
    fun getResultWithCode(code: String) {
        h5Bean?.run {
            val data = AndroidInterface.H5Bean.Data(1)
            data.code = code
            this.data = data
            mAgentWeb?.jsAccessEntrace?.quickCallJs("onNativeCallback", GsonUtils.toJson(this))
        }
    }

    override fun onBackPressed() {
        // back() returns false when AgentWeb did not handle the back press, for example when there
        // is no page history, so the activity then handles back itself.
        if (mAgentWeb?.back() == false) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
        // Runs after resume so the state it reads reflects any change made in system settings.
        checkNotification()
    }

    private fun notifyPayResult(success: Boolean) {
        // Reading and then clearing first means that a failure from the view model followed by a
        // bus event yields only one reply.
        val callback = pendingPayCallback ?: return
        pendingPayCallback = null
        callback.data = AndroidInterface.H5Bean.Data(if (success) 1 else 0)
        mAgentWeb?.jsAccessEntrace?.quickCallJs("onNativeCallback", GsonUtils.toJson(callback))
    }

    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb?.webLifeCycle?.onDestroy()
    }

    private fun checkNotification() {
        if (openNotification) {
            h5Bean?.run {
                // Replies 1 or 0, then clears the flag; if h5Bean is null, the flag stays set for
                // the next resume.
                data = AndroidInterface.H5Bean.Data(if (BatteryUtils.isNotificationEnabled(this@WebActivity)) 1 else 0)
                mAgentWeb?.jsAccessEntrace?.quickCallJs("onNativeCallback", GsonUtils.toJson(this))
                openNotification = false
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the old one so initIntent reads its extras; only the url is
        // reloaded, and the navigation bar and title settings are not applied again.
        this.intent = intent
        initIntent()
        url?.run { mAgentWeb?.urlLoader?.loadUrl(this) }
    }

    private fun isSameHost(target: String?, origin: String?): Boolean {
        // A null target or a URL without a host gives false, as does a null origin, since the host
        // is then compared with null.
        val host = target?.let { Uri.parse(it).host } ?: return false
        return host.equals(origin?.let { Uri.parse(it).host }, ignoreCase = true)
    }

    private fun base64ToBitmap(base64Data: String): Bitmap? {
        // split keeps every part but only the second is used, so the text between the first and
        // second comma is decoded; input without a comma gives null, and bad Base64 is caught and
        // gives null.
        val base = base64Data.split(",").getOrNull(1) ?: return null
        val bytes = try {
            Base64.decode(base, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        // decodeByteArray returns null for bytes that are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    companion object {
        private const val KEY1 = "parameter_key1"
        private const val KEY2 = "parameter_key2"
        private const val KEY3 = "parameter_key3"
        private const val KEY4 = "parameter_key4"
        private const val KEY5 = "parameter_key5"
        /** autoHandleTitle: the bar shows the page's own title. */
        @JvmOverloads
        fun startActivity(
            url: String? = null,
            fullScreen: Boolean = false,
            flagTask: Boolean = true,
            autoHandleTitle: Boolean = true
        ) {
            // Without a foreground activity nothing is launched.
            ActivityUtils.getTopActivity() ?: return
            val intent = Intent(ActivityUtils.getTopActivity(), WebActivity::class.java)
            if (flagTask) {
                // flagTask defaults to true; this overload never sets the trade number, the title
                // or the close-icon extras.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            intent.putExtra("url", url)
            intent.putExtra(KEY1, fullScreen)
            intent.putExtra(KEY3, autoHandleTitle)
            ActivityUtils.startActivity(intent)
        }

        /** From the given context; a title given stands in place of the page's own. */
        fun startActivity(
            context: Context,
            url: String?,
            title: String? = null,
            isFullScreen: Boolean = false,
            showNavBar: Boolean = !isFullScreen,
            showClose: Boolean = false
        ) {
            // KEY1 (full screen) is the inverse of showNavBar, and KEY3 is true only without a
            // title, so a given title is kept; the activity starts from the caller's context
            // without flags.
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra(KEY1, !showNavBar)
            intent.putExtra(KEY3, title == null)
            intent.putExtra(KEY4, title)
            intent.putExtra(KEY5, showClose)
            context.startActivity(intent)
        }

        /**
         * Always shows the navigation bar and uses the task flags; the trade number it carries
         * feeds the PayPal redirect and the type "14" payment.
         */
        fun startActivity(url: String? = null, busTradeNo: String?) {
            ActivityUtils.getTopActivity() ?: return
            val intent = Intent(ActivityUtils.getTopActivity(), WebActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("url", url)
            intent.putExtra(KEY1, false)
            intent.putExtra(KEY2, busTradeNo)
            ActivityUtils.startActivity(intent)
        }
    }
}
