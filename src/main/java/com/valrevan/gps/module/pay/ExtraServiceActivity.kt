/*
 * Shows a service-package purchase page made of a banner carousel of packages over a fragment
 * pager that follows the banner. onCreate reads the extras, builds the banner and pager, observes
 * the view model and binds the clicks. Each onResume asks the view model for packages and payment
 * data. Each package result rebuilds one purchase fragment per package of the first scene and
 * selects a starting page. Back can first show a discount confirmation.
 */
package com.valrevan.gps.module.pay

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.PackageBannerAdapter
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.PackageListBean
import com.valrevan.gps.databinding.ActivityExtraServiceBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.clickWithTrigger
import com.zhpan.bannerview.BannerViewPager

/**
 * 服务套餐购买
 */
class ExtraServiceActivity : BaseActivity<ActivityExtraServiceBinding>() {

    /**
     * Read from "parameter_key1". In updatePackages, a package whose deviceId equals this value
     * becomes the starting page.
     */
    private var deviceId: String? = null
    private var pagerAdapter: PayFragmentAdapter? = null
    /**
     * Both fields are overwritten by every package result, even one whose sceneList is empty.
     * discount goes into each fragment and into the back-press dialog text.
     */
    private var showDiscount: Boolean = false
    private var discount: Int = 0
    private var sourcePage: String? = null

    private val viewModel: AppViewModel by viewModels()

    /**
     * This one list instance is passed to PayFragmentAdapter in initBanner. updatePackages clears
     * and refills it in place and then notifies that adapter, so it is never reassigned.
     */
    private var fragments: MutableList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initIntent runs first because updatePackages reads deviceId and sourcePage. initBanner
        // creates pagerAdapter before any result can reach the observer.
        initIntent()
        initBanner()
        observeViewModel()
        bindClickListeners()
        initView()
    }

    companion object {
        /**
         * 打开服务套餐页
         * deviceId 跳转前手机当前选中的设备ID
         */
        @JvmOverloads
        fun startActivity(
            deviceId: String? = null,
            natureType: Int? = 0,
            entrySource: String? = null,
            deviceEntry: Boolean = !deviceId.isNullOrEmpty()
        ) {
            // Nothing is started when com.blankj.utilcode.util.ActivityUtils.getTopActivity() returns null; the Intent
            // below is built from that same call.
            if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() == null) return
            // Analytics is sent only when a source is given. deviceEntry defaults to true for a
            // non-empty deviceId, so "abc" gives true, and null or "" gives false.
            if (entrySource != null) {
                AnalyticsEvents.trackMembershipEntryClick(entrySource, deviceEntry)
            }
            val intent = Intent(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), ExtraServiceActivity::class.java)
            // NEW_TASK lets a non-Activity context start the page. CLEAR_TOP removes any
            // activities stacked above an existing instance of this page.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The same keys are read back in initIntent.
            intent.putExtra("parameter_key1", deviceId)
            intent.putExtra("parameter_key2", natureType)
            intent.putExtra("parameter_key3", entrySource)
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        }

        /** Opens the package page for the device, entered from one paid item (the SMS quota link); the page always offers upgrades. */
        fun launchDefault(deviceId: String?, itemType: String?, canUpgrade: Boolean) =
            startActivity(deviceId, entrySource = itemType)
    }

    /**
     * The data is reloaded on each return to the foreground, so the fragments are rebuilt every
     * time a result arrives.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun initIntent() {
        deviceId = intent.getStringExtra("parameter_key1")
        sourcePage = intent.getStringExtra("parameter_key3")
    }

    private fun initBanner() {
        (viewBinding.bannerView as BannerViewPager<PackageListBean.SceneListDTO.DevicePackageListDTO>).apply {
            setAdapter(PackageBannerAdapter())
            // The link runs one way: swiping the banner moves viewPager to the same index. Pages
            // in both views match because updatePackages builds one fragment per banner item, in
            // the same order.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewBinding.viewPager.currentItem = position
                }
            })
            setPageMargin(SizeUtils.dp2px(16f))
            setScrollDuration(800)
            setRevealWidth(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
            setPageStyle(8, 0.7f)
            create()
        }
        pagerAdapter = PayFragmentAdapter(supportFragmentManager, fragments)
        viewBinding.viewPager.adapter = pagerAdapter
        // Progress stays visible until the first package result reaches the observer, whether that
        // result succeeded or failed.
        showProgress()
        showGuide()
    }

    private fun initView() {
        viewBinding
    }

    private fun bindClickListeners() {
        viewBinding.ivBack.clickWithTrigger { onBackPressed() }
        viewBinding.ivCustom.clickWithTrigger {
            WebActivity.startActivity(ConstantUrl.robotUrl)
        }
        viewBinding.ivManage.clickWithTrigger {
            AnalyticsEvents.trackClick("membercenter_manage_auto_subscription_icon_click")
            AutoRenewalManageActivity.start()
        }
    }

    private fun observeViewModel() {
        viewModel.packageDetailLiveData.observe(this) { result ->
            hideProgress()
            // A failed result only hides the progress and leaves the current pages as they are.
            result.getOrNull()?.let {
                showDiscount = it.isShowDiscount == 1
                discount = it.discount
                if(CollectionUtils.isEmpty(it.sceneList)) return@observe
                // Only the first scene is shown. Its name titles the page, and a null name gives
                // an empty title.
                it.sceneList[0]?.let { sceneInfo ->
                    viewBinding.tvTitle.setText(sceneInfo.sceneName ?: "")
                    updatePackages(sceneInfo.devicePackageList, it.discountDay)
                }
            }
        }
    }

    fun refreshData() {
        viewModel.loadPackageList()
        viewModel.loadPayment()
    }

    fun updatePackages(
        packageList: List<PackageListBean.SceneListDTO.DevicePackageListDTO>,
        discountDay: Int,
    ) {
        // An empty list returns before anything changes, so the previous fragments and banner
        // pages stay.
        if (CollectionUtils.isEmpty(packageList)) return

        fragments.clear()
        // This is the default page. For sceneTypes [0, 1, 1] it is 1. With no sceneType 1,
        // indexOfFirst gives -1 and maxOf turns that into 0.
        var targetIndex = maxOf(0, packageList.indexOfFirst { it.sceneType == 1 })
        packageList.forEachIndexed { index, packageResponse ->
            com.apkfuns.logutils.LogUtils.e("sourcePage:$sourcePage")
            fragments.add(
                PackagePurchaseFragment.newInstance(
                    packageResponse,
                    discountDay,
                    discount,
                    sourcePage
                )
            )
            // The loop does not stop at a match, so the last package whose deviceId matches
            // overrides the sceneType default.
            if (deviceId == packageResponse.deviceId) {
                targetIndex = index
            }
        }

        pagerAdapter?.notifyDataSetChanged()
        viewBinding.bannerView.refreshData(packageList)
        // The jump runs without animation and only when the index differs. The banner's page
        // callback then moves viewPager to the same page.
        if (viewBinding.bannerView.currentItem != targetIndex) {
            viewBinding.bannerView.setCurrentItem(targetIndex, false)
        }
    }

    private fun showGuide() {
        val controller =
            com.app.hubert.guide.model.HighlightOptions.Builder().setRelativeGuide(GuideOverlayComponent())
                .setOnHighlightDrewListener { canvas, rect -> drawHighlightRect(canvas, rect) }.build()
        // The guide overlay can't be dismissed by tapping anywhere. It closes only through the
        // tv_close button that GuideOverlayComponent wires up.
        com.app.hubert.guide.NewbieGuide.with(this).setLabel("guide_membership").addGuidePage(
            com.app.hubert.guide.model.GuidePage.newInstance()
                .addHighLightWithOptions(
                    viewBinding.anchorView,
                    HighLight.Shape.ROUND_RECTANGLE,
                    SizeUtils.dp2px(16f),
                    0,
                    controller
                )
                .setEverywhereCancelable(false)
        ).show()
    }

    private fun drawHighlightRect(canvas: Canvas, rect: RectF) {
        val eraser = Paint().apply {
            isAntiAlias = true
            // CLEAR mode erases the overlay pixels under the rectangle, cutting a see-through
            // rounded hole. The radius uses the same SizeUtils.dp2px(16f) value given for the highlight
            // shape.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        canvas.drawRoundRect(
            rect,
            SizeUtils.dp2px(16f).toFloat(),
            SizeUtils.dp2px(16f).toFloat(),
            eraser
        )
    }

    /**
     * Inflates the guide layout and places it below the highlighted anchorView.
     */
    internal class GuideOverlayComponent : RelativeGuide(R.layout.layout_fragment_guide_membership, Gravity.BOTTOM) {

        override fun onLayoutInflated(v: View, controller: com.app.hubert.guide.core.Controller) {
            v.findViewById<TextView>(R.id.tv_close).setOnClickListener { onControllerClick(controller, it) }
        }

        private fun onControllerClick(controller: com.app.hubert.guide.core.Controller, view: View) {
            controller.k()
        }
    }

    /**
     * When showDiscount is set, back opens a dialog whose message formats after_1_day with
     * discount, and the page finishes only when confirm is pressed. Otherwise back behaves
     * normally.
     */
    override fun onBackPressed() {
        com.apkfuns.logutils.LogUtils.d(showDiscount)
        if (showDiscount) {
            DeviceActionUtils.showTipsDialog(
                this,
                StringUtils.getString(R.string.after_1_day, discount),
                StringUtils.getString(com.stripe.android.payments.R.string.cancel),
                StringUtils.getString(R.string.confirm),
                confirmListener = com.valrevan.gps.listener.OnValueListener<Any> { _ ->
                    finish()
                }
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The event is posted on every destroy, including when the page finishes after the
        // discount confirmation.
        XEventBus.post("event_notify_report")
        super.onDestroy()
    }

}
