/*
 * Shows a purchase screen for service packages: on view creation it fills the banner, the help
 * text and an activity promotion, asks ExtraServiceViewModel for packages and payment methods, and
 * reacts to the LiveData results it posts. Tapping a package card makes it the selected one and
 * renders its HTML content in tvPackContent, and the pay button sends that package with the chosen
 * payment type to the view model. The trade number from the pay response is kept in tradeNo. A
 * later Boolean on the "event_pay_result" bus channel uses it to open the success screen or a
 * result dialog. MyAdapter sizes each card from the screen width and shows its discount and price
 * text.
 */
package com.valrevan.gps.module.pay

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.adapter.ImageAdapter
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.databinding.FragmentFriendServiceBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DialogUtils
import com.valrevan.gps.util.ViewUtils
import com.valrevan.gps.util.ViewUtils.toViewStatus
import com.valrevan.gps.widget.CenterLayoutManager
import com.valrevan.gps.widget.StartSpaceDecoration
import com.squareup.picasso.Picasso
import com.umeng.analytics.MobclickAgent
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import org.jsoup.Jsoup

/**
 * Implements OnItemClickListener itself, so clicks on MyAdapter cards land in onItemClick.
 */
class FriendServiceFragment : BaseFragment<FragmentFriendServiceBinding>(), OnItemClickListener {

    /**
     * Passed to viewModel.getPackages and set from arguments in onCreate; the pay button compares
     * it with "9" to send an extra analytics event.
     */
    var packType: String = ""

    private var adapter: MyAdapter? = null
    /**
     * Package whose content is shown and which the pay button buys; replaced by showPackage and
     * null until the first package list arrives.
     */
    private var selectedPackage: PackageBean? = null
    private var layoutManager: CenterLayoutManager? = null
    /**
     * Index of the last clicked card, used as the start position of the centering scroll in
     * onItemClick.
     */
    private var selectedPosition: Int = 0
    private val viewModel: ExtraServiceViewModel by viewModels()
    private var payType = 1 // 默认微信
    /**
     * Set only from a successful pay response; the pay-result event does nothing while this is
     * null, and its failure branch clears it.
     */
    private var tradeNo: String? = null
    /**
     * Keyed by banner page index; onPageSelected looks the title up here, so a page index without
     * an entry yields a null title.
     */
    private val pageTitles = mapOf(
        0 to "与家人共享位置",
        1 to "随时查看行程轨迹",
        2 to "低电量、求助报警通知",
        3 to "会员无广告"
    )
    /**
     * Holds dot0 to dot3 in page order once initView runs; empty before that.
     */
    private var dotButtons: List<Button> = mutableListOf()

    companion object {
        // Stores packType under "parameter_key0", the key onCreate reads back, so the value is
        // restored through the arguments bundle when the fragment is recreated.
        @JvmStatic
        fun newInstance(packType: String): FriendServiceFragment {
            return FriendServiceFragment().apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", packType)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to an empty string, so packType is never null.
            packType = it.getString("parameter_key0", "")
        }
    }

    /**
     * initView must run before the observers and setListeners, because it creates the adapter, the
     * layout manager and the dotButtons list that those use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
        observeViewModel()
        registerWechatPayListener()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume rather than once, so the activity configuration is fetched
        // again whenever the screen returns to the front.
        viewModel.getActivityConfig()
    }

    private fun initView() {
        viewBinding.apply {
            banner.setAdapter(
                ImageAdapter(
                    listOf(
                        R.drawable.friend_service_banner_1,
                        R.drawable.friend_service_banner_2,
                        R.drawable.friend_service_banner_3,
                        R.drawable.friend_service_banner_4
                    )
                )
            )
            banner.setIndicator(CircleIndicator(requireContext()),false)
            dotButtons = listOf(dot0, dot1, dot2, dot3)
            adapter = MyAdapter()
            layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            viewRecycler.layoutManager = layoutManager
            viewRecycler.addItemDecoration(StartSpaceDecoration(8))
            adapter?.setOnItemClickListener(this@FriendServiceFragment)
            viewRecycler.adapter = adapter
            SpanUtils.with(tvMessage1)
                .append("1：购买月度关联服务默认是30天，购买季度关联服务默认是90天，购买年度关联服务默认是365天，关联")
                .append("服务为计时制，支持提前续费。")
                .setForegroundColor(ColorUtils.getColor(R.color.blue_3875F6))
                .create()
            SpanUtils.with(tvMessage2)
                .append("2、检查App所需权限是否打开，此外，获取定位需要对方手机处于开机、有网状态。")
                .create()
            SpanUtils.with(tvMessage3)
                .append("3、本产品定位功能，")
                .append("需双方下载并授权同意。")
                .setForegroundColor(ColorUtils.getColor(R.color.blue_3875F6))
                .append("请勿进行")
                .append("非法定位")
                .setForegroundColor(ColorUtils.getColor(R.color.blue_3875F6))
                .append("行为，否则造成后果需自行负责。")
                .create()
            SpanUtils.with(tvMessage4)
                .append("4、本产品为")
                .append("虚拟商品")
                .setForegroundColor(ColorUtils.getColor(R.color.blue_3875F6))
                .append("，购买后不支持退款，购买即同意")
                .append("《会员服务协议》")
                .setClickSpan(ColorUtils.getColor(R.color.blue_4783e6), false) {
                    WebActivity.startActivity(requireContext(), "https://www.app-host.example/here/index.html#/privacy/memeber-service", "亲友守护服务")
                }
                .append("。")
                .create()
            // Users who already have the friend service see their profile and a renewal label
            // instead of the banner; the two branches report different analytics types.
            if (AppUtils.isFriendService()) {
                viewService.visibility = View.VISIBLE
                viewBanner.visibility = View.GONE
                btnPay.text = "立即续费"
                val user = GlobalValue.user
                // 显示用户信息
                user?.let {
                    tvName.text = user.name
                    // The avatar URL is ConstantUrl.serviceUrl plus the user's imageURL; the
                    // default header drawable shows while loading and on error.
                    Picasso.with(context).load(ConstantUrl.serviceUrl + "image/getImage.do?imageId=" + user.imageURL)
                        .error(R.drawable.default_header)
                        .placeholder(R.drawable.default_header)
                        .into(ivHeader)
                }

                AppUtils.reportUMengType(119)
            } else {
                viewService.visibility = View.GONE
                viewBanner.visibility = View.VISIBLE
                btnPay.text = "立即开通"
                AppUtils.reportUMengType(115)
            }
            tvPackContent.setBackgroundColor(ColorUtils.getColor(R.color.gray_FBFBFB))
            val activityConfigBeans = AppStore.activityConfigs
            // Takes the page 3 config from each type 1 bean with a non-empty config list; break
            // leaves only the inner loop, so a later matching bean overwrites the tag and
            // visibility set by an earlier one.
            for (bean in activityConfigBeans) {
                if (bean.type == null) continue
                if (bean.type != 1) continue
                if (!CollectionUtils.isNotEmpty(bean.config)) continue
                for (config in bean.config) {
                    if (config.page == null) continue
                    if (config.page != 3) continue
                    // The URL is kept as the view tag and read back by the ivActivity click
                    // listener in setListeners.
                    ivActivity.setTag(config.url)
                    // The promotion is hidden when switches is 0 or the user already has the
                    // friend service; the close icon shows only when switches is exactly 1, so any
                    // other nonzero value shows the promotion without it.
                    viewActivity.visibility =
                        if (config.switches == 0 || AppUtils.isFriendService()) View.GONE else View.VISIBLE
                    ivClose.visibility =
                        if (config.switches == 1) View.VISIBLE else View.GONE
                    // With a null icon the loop ends without loading an image and keeps the
                    // visibility already set.
                    val icon = config.icon ?: break
                    Picasso.with(context).load(icon).into(ivActivity)
                    break
                }
            }
        }
    }

    private fun loadData() {
        // Progress stays up until packageList posts; the payments observer does not hide it.
        showProgress()
        viewModel.getPackages(packType, GlobalValue.carId)
        viewModel.getPayments()
    }

    private fun registerWechatPayListener() {
        // The trade number must already be stored from payResp. A true value then opens
        // PaySuccessActivity and a false value shows the result dialog, and both finish the host
        // activity.
        XEventBus.observe<Boolean>(
            this,
            "event_pay_result"
        ) {
            if (it) {
                tradeNo?.let { tradeNo ->
                    PaySuccessActivity.start(requireContext(), tradeNo)
                    activity?.finish()
                }
            } else {
                tradeNo?.let { tradeNo ->
                    DialogUtils.showPayResultDialog(tradeNo)
                    this.tradeNo = null
                    activity?.finish()
                }
            }
        }
    }

    private fun observeViewModel() {
        // Each observer for a server call hides progress first, so the progress shown by loadData
        // or the pay button ends on success and on failure.
        viewModel.packageList.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let { AppUtils.showToast(it) }
            } else {
                result.getOrNull()?.let { showPackages(it) }
            }
        }

        viewModel.payOrderResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            val exception = result.exceptionOrNull()
            if (exception != null) {
                exception.message?.let { AppUtils.showToast(it) }
                // Besides the toast, a NetworkException with code 50163 also opens OrderActivity.
                if (exception is NetworkException && exception.code == 50163) {
                    // 跳转订单页面
                    startActivity(Intent(requireContext(), OrderActivity::class.java))
                }
            }
        }

        viewModel.payResp.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let { AppUtils.showToast(it) }
            } else {
                // 处理支付响应
                val payResp = result.getOrNull() ?: return@observe
                // Only the trade number is kept; it ties this response to the later event on
                // "event_pay_result".
                this.tradeNo = payResp.busTradeNo
            }
        }

        viewModel.payments.observe(viewLifecycleOwner) { result ->
            val paymentResp = result.getOrNull() ?: return@observe
            viewBinding.groupPay.visibility = View.VISIBLE
            // Wechat (code 1) is checked when it is offered, otherwise Ali; payType itself is set
            // by the group listener in setListeners.
            viewBinding.groupPay.check(
                if (paymentResp.payment.contains(1)) viewBinding.radioWechat.id else viewBinding.radioAli.id
            )
            // Each radio is shown only when its code, 0 or 1, is in the payment list.
            viewBinding.radioAli.visibility = paymentResp.payment.contains(0).toViewStatus()
            viewBinding.radioWechat.visibility = paymentResp.payment.contains(1).toViewStatus()
        }

        viewModel.relateFriendsFunc.observe(viewLifecycleOwner) {
            val func = it.getOrNull() ?: return@observe
            // The label shows the expire time followed by a fixed suffix.
            viewBinding.tvExpire.text = "${func.expireTime} 到期"
        }
    }

    /**
     * A non-empty list gets its first package marked selected and shown, so the pay button has a
     * package before any tap. More than 6 packages fix the list height at dp_185; otherwise the
     * list wraps its content. An empty list shows rlEmpty and leaves selectedPackage unchanged.
     */
    private fun showPackages(packageList: List<PackageBean>) {
        if (packageList.isNotEmpty()) {
            packageList[0].selected = true
            showPackage(packageList[0])
            if (packageList.size > 6) {
                val layoutParams = viewBinding.viewRecycler.layoutParams
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_185)
                viewBinding.viewRecycler.layoutParams = layoutParams
            } else {
                val layoutParams = viewBinding.viewRecycler.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                viewBinding.viewRecycler.layoutParams = layoutParams
            }
        }
        // The adapter reads each item's selected flag in convert to style the cards.
        adapter?.setList(packageList)
        viewBinding.rlEmpty.visibility = if (packageList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A null argument clears selectedPackage and leaves the shown content as it was.
     */
    private fun showPackage(packageBean: PackageBean?) {
        selectedPackage = packageBean

        packageBean?.let { pkg ->
            viewBinding.apply {
                // The HTML is loaded with no base URL, after fixImageSize has rewritten its
                // images.
                tvPackContent.loadDataWithBaseURL(
                    null,
                    fixImageSize(ViewUtils.toSafeString(pkg.packContent)),
                    "text/html",
                    "UTF-8",
                    null
                )

                // An empty or null additionalDesc hides the description and clears its text.
                if (!TextUtils.isEmpty(pkg.additionalDesc)) {
                    tvPackDesc.text = pkg.additionalDesc
                    tvPackDesc.visibility = View.VISIBLE
                } else {
                    tvPackDesc.text = ""
                    tvPackDesc.visibility = View.GONE
                }
            }
        }
    }

    // 解决WebView不适配问题, 让所有的图片宽度撑满Webview
    private fun fixImageSize(html: String): String {
        // Jsoup.parse wraps the fragment in a full html/head/body document, and toString returns
        // that whole document rather than just the fragment.
        val document = Jsoup.parse(html)
        val elements = document.select("img")
        if (elements.size > 0) {
            for (ele in elements) {
                // Overwrites any width or height already on each img; for example, <img
                // src="a.png" width="300"> becomes width="100%" height="auto".
                ele.attr("width", "100%")
                ele.attr("height", "auto")
            }
        }
        return document.toString()
    }

    private fun setListeners() {
        viewBinding.apply {
            banner.addOnPageChangeListener(BannerPageListener())
            // Past dp_50 of vertical scroll the navigation bar switches its title state, and a
            // host ExtraServiceActivity updates its system bar to match; scrolling back above that
            // point reverts both.
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val limit = resources.getDimension(R.dimen.dp_50)
                viewNavigation.setTitleBarStatus(scrollY.toFloat() >= limit)
                if (context is ExtraServiceActivity) {
                    (context as ExtraServiceActivity).initSystemBar(scrollY >= limit)
                }
            })
            btnPay.setOnClickListener {
                val selectedPackage = selectedPackage
                // A null selection only shows a toast. An expired sale service shows a dialog and
                // returns early, skipping the analytics below, while the other paths still reach
                // them.
                if (selectedPackage == null) {
                    ToastUtils.showShort("请选择套餐")
                } else {
                    if (AppUtils.isSaleServiceExpired()) {
                        DialogUtils.showServiceExpiredDialog(requireContext())
                        return@setOnClickListener
                    } else {
                        showProgress()
                        // Price, package id and agent config id come from the selected package,
                        // the IMEI from GlobalValue and payType from the radio group; results
                        // arrive through payOrderResult and payResp.
                        viewModel.getPayResult(
                            selectedPackage.actualPrice,
                            selectedPackage.packId,
                            selectedPackage.agentConfigId,
                            GlobalValue.phoneImei,
                            payType
                        )
                    }
                }

                if (packType == "9") {
                    MobclickAgent.onEvent(context, "home_service_pay")
                }

                // The analytics type depends on whether the user already has the friend service,
                // as with the types reported in initView.
                AppUtils.reportUMengType(if (AppUtils.isFriendService()) 118 else 117)
            }
            groupPay.setOnCheckedChangeListener { group, checkedId ->
                payType = if (checkedId == viewBinding.radioAli.id) {
                    0
                } else {
                    1
                }
            }
            tvBuy.setOnClickListener{
                // Routes through btnPay so both buttons share the same checks and analytics.
                viewBinding.btnPay.performClick()
            }
            // 设置关闭按钮点击监听器
            ViewUtils.onSingleClick(viewBinding.ivClose) {
                viewActivity.visibility = View.GONE
            }
            ViewUtils.onSingleClick(viewBinding.ivActivity) {
                // The tag is the URL set in initView; without one the click does nothing.
                val url = it.tag?.toString() ?: return@onSingleClick
                WebActivity.startActivity(requireContext(), url, showClose = true)
                AppUtils.reportUMengType(124)
            }
        }
    }

    /**
     * Marks as selected every item whose packId equals the clicked one and clears the rest, shows
     * that package, and scrolls from the previous position toward the center. It then rebinds
     * every card so convert repaints the selected style.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val pack = adapter.getItem(position) as PackageBean
        for (i in adapter.data) {
            val bean = i as PackageBean
            bean.selected = pack.packId == bean.packId
        }
        // 显示套餐内容
        showPackage(pack)
        //布局控制滚动
        layoutManager?.smoothScrollToCenter(viewBinding.viewRecycler, RecyclerView.State(), selectedPosition, position)
        if (selectedPosition != position) {
            selectedPosition = position
        }
        adapter.notifyDataSetChanged()
    }

    private inner class BannerPageListener : OnPageChangeListener {
        override fun onPageScrolled(position: Int, p1: Float, p2: Int) {}

        override fun onPageSelected(position: Int) {
            viewBinding.tv1.text = pageTitles[position]

            // Enables only the dot at the selected page index, so the dots follow the banner page.
            dotButtons.forEachIndexed { index, button ->
                button.isEnabled = position == index
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Binds one card per PackageBean; the selected, discount and price fields drive its styling.
     */
    class MyAdapter : BaseQuickAdapter<PackageBean, BaseViewHolder>(R.layout.item_extra_service) {
        override fun convert(holder: BaseViewHolder, item: PackageBean) {
            holder.setText(R.id.tv1, item.packName)
            // 设置价格
            SpanUtils.with(holder.getView<TextView>(R.id.tvPrice))
                .append("￥")
                .setFontSize(14, true)
                .append(item.actualPrice)
                .create()
            if (item.selected) {
                holder.setTextColor(R.id.tv4,ColorUtils.getColor(R.color.blue_2056FE))
                holder.setBackgroundResource(R.id.view1, R.drawable.shape_12_blue_line_fl_blue_fa)
                holder.setTextColor(R.id.tv1,ColorUtils.getColor(R.color.blue_3875F6))
            } else {
                holder.setTextColor(R.id.tv4,ColorUtils.getColor(R.color.gray_969DB0))
                holder.setBackgroundResource(R.id.view1, R.drawable.shape_12_gray_line_fl_white)
                holder.setTextColor(R.id.tv1,ColorUtils.getColor(R.color.gray_969DB0))
            }
            val viewGroup = holder.getView<ConstraintLayout>(R.id.view1)

            // 动态设置宽度和高度
            val layoutParams = viewGroup.layoutParams
            // The width splits the screen minus 48dp across three cards; with more than 3 items it
            // is the screen minus 40dp over 3.3. On a 1080px screen at density 3, (1080 - 144) / 3
            // = 312px and the height is 312 × 1.3019 ≈ 406px; with 4 items, (1080 - 120) / 3.3 ≈
            // 290px.
            var width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)) / 3
            if (data.size > 3) {
                width = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)) / 3.3).toInt()
            }
            val height = (width * 1.3018867924528301).toInt()
            layoutParams.width = width
            layoutParams.height = height
            viewGroup.layoutParams = layoutParams
            // 设置折扣
            if (item.discount in 1..99) {
                holder.setVisible(R.id.tvDiscount, true)
                holder.setText(R.id.tvDiscount, "${ViewUtils.formatDecimal(item.discount.toDouble() / 10)}折")
                // 折扣前原价
                holder.setText(R.id.tv4, "￥${item.salePrice}")
                // 文字中间加一条横线
                holder.getView<TextView>(R.id.tv4).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            } else {
                holder.setVisible(R.id.tvDiscount, false)
                // Clears the strike flag because views are reused between items; without this, a
                // recycled card that was once discounted would keep the line through dailyPrice.
                holder.getView<TextView>(R.id.tv4).apply { paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
                holder.setText(R.id.tv4, if (!TextUtils.isEmpty(item.dailyPrice)) item.dailyPrice else "")
            }
        }
    }
}
