/*
 * Embeds a full-screen web page in a fragment, loading ConstantUrl.valueUrl with token parameters
 * appended through AgentWeb. The AgentWeb instance is built in onViewCreated, follows the
 * fragment's resume, pause and view-destroy callbacks, and is released with the view. Two Java
 * objects are exposed to the page's scripts, and a tab-change event from XEventBus is watched for
 * as long as the view lives.
 */
package com.valrevan.gps.module.msg

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.ColorUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.ActivityWebFullBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.web.AndroidBug5497Workaround
import com.valrevan.gps.module.web.AndroidInterface
import com.valrevan.gps.module.web.LklJsInterface
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AppHelper

class WebFullFragment : BaseFragment<ActivityWebFullBinding>() {

    companion object

    /**
     * This stays null until setupWebView runs and again after onDestroyView, so the lifecycle
     * calls use safe calls and do nothing then.
     */
    private var agentWeb: AgentWeb? = null
    private val viewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        observeTabEvents()
    }

    override fun onResume() {
        // The web view is resumed before the fragment's own resume logic runs, and onPause pauses
        // it before the base pause.
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The web instance is destroyed together with the view and the reference is dropped; a new
        // one is built on the next onViewCreated.
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
        super.onDestroyView()
    }


    /**
     * Steps run in order: resize workaround on the host activity, URL with token parameters,
     * AgentWeb creation and load, then registration of the bridge objects.
     */
    private fun setupWebView() {
        // 初始化 AndroidBug5497Workaround
        AndroidBug5497Workaround.assistActivity(mActivity)
        var url = ConstantUrl.valueUrl
        // 使用统一方法添加 token 参数到 URL
        url = AppHelper.appendTokenParams(url)
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                viewBinding.viewWeb,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(ColorUtils.getColor(R.color.white))
            .setWebChromeClient(object : com.just.agentweb.WebChromeClient() {
                // An empty override means page titles are ignored.
                override fun onReceivedTitle(view: WebView, title: String) {
                }
            })
            //定义当Web页面加载失败后，显示的错误提示页。
            .setMainFrameErrorView(com.just.agentweb.filechooser.R.layout.agentweb_error_page, -1)
            //设置Web安全模式
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            //设置如何处理Web页面打开第三方App 的事件
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()

            .ready()
            .go(url)
        // The final URL, including the appended token parameters, is written to the debug log.
        LogUtils.d(url)
        //设置java与js交互，注入到h5页面
        agentWeb?.jsInterfaceHolder?.addJavaObject(
            "nativeBridge",
            AndroidInterface { bean -> this@WebFullFragment.onBridgeMessage(bean) }
        )
        // WebView 与 JS 交互设置  (注入到h5页面)
        agentWeb?.jsInterfaceHolder?.addJavaObject("LKLWebObject", LklJsInterface(mActivity))
    }

    private fun observeTabEvents() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so events stop
        // after onDestroyView.
        XEventBus.observe(viewLifecycleOwner, "event_notify_tab") { tabName: String ->
            onTabEvent(tabName)
        }
    }


    private fun onTabEvent(tabName: String) {
        // Only "member" is matched; that branch returns when the fragment is no longer attached,
        // and other tab names fall through.
        when (tabName) {
            "member" -> {
                if (!isAdded) return
            }
        }
    }

    private fun onBridgeMessage(bean: AndroidInterface.H5Bean) {
        // H5 回传消息暂不处理
    }
}
