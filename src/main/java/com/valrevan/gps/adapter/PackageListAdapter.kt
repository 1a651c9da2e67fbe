/*
 * Builds the list for a membership purchase screen. Each PackageItemEntity is sent by its
 * itemType, 1 to 4, to a binder that draws one of four rows: a benefits section, a payment-method
 * picker, a description text or a promotional banner. The payments list and the chosen payment id
 * are state shared by setPayments, the payment rows' click handlers and getSelectedPayment. A new
 * choice is reported through the callback as a FuncBean with funcType 2. addConfigItem inserts the
 * banner at position 0, and only when the config's switches is not 0. Description links, banners
 * and benefit tiles open WebActivity or a WebViewDialog.
 */
package com.valrevan.gps.adapter

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.EquityDescBean
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.bean.PackageItemEntity
import com.valrevan.gps.constant.IconResources
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.databinding.ItemBenefitsOtherBinding
import com.valrevan.gps.databinding.ItemPaymentBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.detail.WebViewDialog
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DrawableFactory
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.TextHighlighter
import com.valrevan.gps.util.descriptionText
import com.valrevan.gps.util.findActivity
import com.valrevan.gps.widget.BenefitIndicatorView
import com.squareup.picasso.Picasso
import com.zhpan.bannerview.BannerViewPager
import org.jsoup.Jsoup

/**
 * callback may be null, and then a payment choice is kept only in selectedPayment, with no one
 * notified.
 */
class PackageListAdapter(
    data: MutableList<PackageItemEntity>? = null,
    private var callback: OnValueListener<FuncBean>? = null
) : BaseMultiItemQuickAdapter<PackageItemEntity, BaseViewHolder>(data) {
    /**
     * setPayments assigns this same list to the payment item in data, and getPayments returns it
     * as is, so all three share one mutable instance.
     */
    private var payments: MutableList<Int> = mutableListOf()
    /**
     * Null means no explicit choice. bindPaymentItem then highlights row 0, and getSelectedPayment
     * falls back to the first payment.
     */
    private var selectedPayment: Int? = null
    /**
     * Assigned only in addConfigItem, and only after the switches check passes, so it stays null
     * while no banner has been added.
     */
    var config: ActivityConfigBean.ConfigDTO? = null
        private set

    /**
     * These type numbers must match the PackageItemEntity subclasses that convert casts to; a
     * mismatch throws ClassCastException there.
     */
    init {
        addItemType(1, R.layout.item_benefits)
        addItemType(2, R.layout.item_payment_method)
        addItemType(3, R.layout.item_vip_desc)
        addItemType(4, R.layout.item_activity_banner)
    }

    /**
     * An itemType outside 1 to 4 matches no branch, so the inflated layout is left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: PackageItemEntity) {
        when (item.itemType) {
            1 -> bindBenefitsItem(
                holder,
                item as PackageItemEntity.BenefitsItem
            )

            2 -> bindPaymentItem(
                holder,
                item as PackageItemEntity.PaymentItem
            )

            3 -> bindTextItem(holder, item as PackageItemEntity.TextItem)
            4 -> bindImageItem(
                holder,
                item as PackageItemEntity.ImageItem
            )
        }
    }

    private fun bindImageItem(holder: BaseViewHolder, item: PackageItemEntity.ImageItem) {
        // item.corners fills the first four of the eight radii and the rest are 0f. In Android's
        // radii order this rounds only the top-left and top-right corners.
        holder.itemView.background = DrawableFactory.createCornerRadiiRect(
            ColorUtils.getColor(R.color.white),
            floatArrayOf(
                item.corners,
                item.corners,
                item.corners,
                item.corners,
                0f,
                0f,
                0f,
                0f
            )
        )
        val banner = holder.getView<ImageView>(R.id.iv_banner)
        // No load starts when icon is null. Otherwise the placeholder shows until Picasso
        // finishes.
        item.config.icon?.let { Picasso.with(banner.context).load(it).placeholder(R.drawable.icon_default_one).into(banner) }
        banner.setOnClickListener {
            // The URL is built at click time from item.config.url. sceneType 1 gives
            // entry=MobileMember and any other value gives DeviceMember.
            val url = AppHelper.appendQueryParam(
                item.config.url,
                "entry",
                if (item.sceneType == 1) "MobileMember" else "DeviceMember"
            )
            WebActivity.startActivity(url, true)
        }
    }

    private fun bindPaymentItem(
        holder: BaseViewHolder,
        item: PackageItemEntity.PaymentItem
    ) {
        holder.itemView.background = DrawableFactory.createCornerRadiiRect(
            ColorUtils.getColor(R.color.white),
            floatArrayOf(
                item.corners,
                item.corners,
                item.corners,
                item.corners,
                0f,
                0f,
                0f,
                0f
            )
        )
        val container = holder.getView<LinearLayout>(R.id.root_layout)
        // children is the count before trimming. Every index below payments.size that is also
        // below this count still points at a kept view, so reuse stays valid.
        val children = container.childCount
        if (children > item.payments.size) {
            // 多余的从后面开始remove掉
            container.removeViews(item.payments.size, children - item.payments.size)
        }
        // Views are reused in place. Example: with 4 children and 2 payments, views 2 and 3 are
        // removed and views 0 and 1 are rebound. With 1 child and 3 payments, view 0 is rebound
        // and two new rows are inflated.
        item.payments.forEachIndexed { index, payment ->
            val v: TextView?
            if (index < children) {
                // A child that is not a TextView yields null, and the safe calls below then skip
                // it entirely.
                v = container.getChildAt(index) as? TextView
            } else {
                // Inflated without a parent, so the view has no layout params and addView gives it
                // LinearLayout's defaults.
                val binding = ItemPaymentBinding.inflate(LayoutInflater.from(holder.itemView.context))
                container.addView(binding.root)
                v = binding.root
            }
            // A payment with no sizeIcons entry leaves whatever drawables a reused view already
            // had.
            IconResources.sizeIcons[payment]?.let { res ->
                v?.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable(res),
                    null,
                    ResourceUtils.getDrawable(R.drawable.triangle_right),
                    null
                )
            }
            v?.text = StatusText.getPaymentName(payment)
            // If selectedPayment holds an id that is not in the list, no row is highlighted.
            v?.isSelected = if (selectedPayment == null) index == 0 else {
                payment == selectedPayment
            }
            // Tapping the row already chosen does nothing. A new choice stores the id, marks only
            // the tapped index across all children and notifies the callback with the id as
            // buttonId. The views are changed directly, without notifying the adapter.
            v?.setOnClickListener {
                if (selectedPayment == null || selectedPayment != payment) {
                    selectedPayment = payment
                    for (i in 0 until container.getChildCount()) {
                        val child = container.getChildAt(i) as? TextView
                        child?.isSelected = (i == index)
                    }
                    callback?.onValue(FuncBean(funcType = 2, buttonId = payment))
                }
            }
        }
    }

    private fun bindTextItem(holder: BaseViewHolder, item: PackageItemEntity.TextItem) {
        // Scene 1 gets HTML with clickable links. Every other scene gets two plain paragraphs.
        if (item.sceneType == 1) {
            val desc = StringUtils.format(
                StringUtils.getString(R.string.activity_item_desc),
                ConstantUrl.vipUrl
            )
            // Only the Chinese text ends with desc, which formats vipUrl into a string resource.
            // Other locales use the fixed fourth tip. Paragraphs are joined with <br><br> because
            // the result is parsed as HTML.
            val rawContent =
                when (LocaleHelper.isChinese()) {
                    true -> StringUtils.format(
                        "%s<br><br>%s<br><br>%s<br><br>%s",
                        StringUtils.getString(R.string.vip_info_tips0),
                        StringUtils.getString(R.string.vip_info_tips2),
                        StringUtils.getString(R.string.vip_info_tips3),
                        desc
                    )

                    false -> StringUtils.format(
                        "%s<br><br>%s<br><br>%s<br><br>%s",
                        StringUtils.getString(R.string.vip_info_tips0),
                        StringUtils.getString(R.string.vip_info_tips2),
                        StringUtils.getString(R.string.vip_info_tips3),
                        StringUtils.getString(R.string.vip_info_tips4)
                    )
                }
            // Newlines from the resources become <br> first, since Html.fromHtml treats raw
            // newlines as plain whitespace. The five hint strings are then passed to highlightAll
            // together with that HTML.
            val newRichText = TextHighlighter.highlightAll(
                rawContent.replace("\n", "<br>"),
                StringUtils.getString(R.string.activity_hint_0),
                StringUtils.getString(R.string.activity_hint_1),
                StringUtils.getString(R.string.activity_hint_2),
                StringUtils.getString(R.string.activity_hint_3),
                StringUtils.getString(R.string.activity_hint_4)
            )
            val text: Spanned =
                Html.fromHtml(newRichText, Html.FROM_HTML_MODE_COMPACT)

            // A plain URLSpan would open its link with an ACTION_VIEW intent. Each one is swapped
            // for a WebLinkSpan over the same start and end, so the link opens in WebActivity
            // instead.
            val spannable = SpannableStringBuilder(text)
            // 获得原 URLSpan
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)

            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                val url = span.url

                // 移除 URLSpan
                spannable.removeSpan(span)

                // 添加自定义的 ClickableSpan
                spannable.setSpan(WebLinkSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val tvDesc = holder.getView<TextView>(R.id.desc_tv)
            tvDesc.text = spannable
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick.
            tvDesc.movementMethod = LinkMovementMethod.getInstance()
        } else {
            val tvDesc = holder.getView<TextView>(R.id.desc_tv)
            tvDesc.text = StringUtils.format(
                "%s\n\n%s",
                StringUtils.getString(R.string.vip_info_tips),
                StringUtils.getString(R.string.vip_info_tips1)
            )
        }
    }

    /**
     * Reads the list from the first type-2 item in data, not from the payments field, so it
     * returns null when no payment row exists. Example: with payments [3, 5], a selection of 5
     * returns 5, while a selection of 7 or null returns 3.
     */
    fun getSelectedPayment(): Int? {
        val payments =
            this.data.find { it.itemType == 2 }
                ?.let {
                    val item = it as? PackageItemEntity.PaymentItem
                    item?.payments
                }
        selectedPayment?.let {
            payments?.takeIf { it.contains(selectedPayment) }?.let {
                return selectedPayment
            }
        }
        return payments?.firstOrNull()
    }

    /**
     * Returns the live field rather than a copy, so a caller's changes reach the adapter and the
     * payment item.
     */
    fun getPayments(): MutableList<Int> {
        return payments
    }

    /**
     * Each accepted call inserts another banner at position 0 with 16dp corners and replaces
     * config, so two calls give two banners.
     */
    fun addConfigItem(item: ActivityConfigBean.ConfigDTO, sceneType: Int) {
        if (item.switches == 0) return
        this.config = item
        addData(
            0,
            PackageItemEntity.ImageItem(
                config = item,
                sceneType = sceneType,
                corners = SizeUtils.dp2px(16f).toFloat()
            )
        )
    }

    /**
     * The input is copied, so later changes by the caller do not reach the adapter. selected is
     * kept only if it is in the list; otherwise the first payment is used, or null for an empty
     * list. Example: [2, 4] with selected 9 gives 2. notifyDataSetChanged then rebinds every row.
     */
    fun setPayments(payments: List<Int>, selected: Int?) {
        this.payments = payments.toMutableList()
        selectedPayment = selected?.let { if (this.payments.contains(it)) it else null}
            ?: this.payments.firstOrNull()
        data.find { it.itemType == 2 }?.apply {
            val item = this as? PackageItemEntity.PaymentItem
            item?.payments = this@PackageListAdapter.payments
        }
        notifyDataSetChanged()
    }

    /**
     * Jsoup parses the fragment as a whole document, so the returned string has html, head and
     * body wrappers. Every img is set to width 100% and height auto so it scales to the WebView
     * width.
     */
    private fun fixImageSizes(htmlText: String): String {
        // 解析 HTML
        val document = Jsoup.parse(htmlText)

        // 获取所有 <img> 标签
        val imgElements = document.select("img")

        // 遍历所有的图片标签，设置宽度和高度属性
        imgElements.forEach { imgElement ->
            imgElement.attr("width", "100%")  // 根据需要调整最大宽度
            imgElement.attr("height", "auto")   // 高度根据需要调整或设置为固定值
        }

        // 返回修改后的 HTML 内容
        return document.toString()
    }

    private fun bindBenefitsItem(
        holder: BaseViewHolder,
        item: PackageItemEntity.BenefitsItem
    ) {
        holder.itemView.background = DrawableFactory.createCornerRadiiRect(
            ColorUtils.getColor(R.color.white),
            floatArrayOf(
                item.corners,
                item.corners,
                item.corners,
                item.corners,
                0f,
                0f,
                0f,
                0f
            )
        )
        // Visibility is first set from the data, so a section with no benefits or no comparison
        // text stays hidden. The later performClick calls decide which tab starts open.
        holder.setGone(R.id.comparative_detail_tv, TextUtils.isEmpty(item.comparativeEquity))
        holder.setGone(R.id.benefit_detail_tv, CollectionUtils.isEmpty(item.benefits))
        holder.setGone(R.id.benefit_icon_gl, CollectionUtils.isEmpty(item.benefits))
        holder.setGone(R.id.reward_other_rv, CollectionUtils.isEmpty(item.benefits))
        holder.setGone(R.id.comparative_wv, TextUtils.isEmpty(item.comparativeEquity))
        if (CollectionUtils.isNotEmpty(item.benefits)) {
            // Example: six benefits give three carousel pages and indicators, plus a grid of the
            // remaining three.
            val indicators = item.benefits.take(3)
            val others = item.benefits.drop(3)
            val indicatorView = holder.getView<BenefitIndicatorView>(R.id.indicator_view)
            indicatorView.setIndicators(indicators)
            val carousel = holder.getView<BannerViewPager<EquityDescBean>>(R.id.carousel)
            val context = carousel.context
            // findActivity may return null, and then null is passed as the lifecycle.
            val activity = findActivity(context)
            carousel
                .setLifecycleRegistry(activity?.lifecycle)
                .setAdapter(BenefitsBannerAdapter())
                .registerOnPageChangeCallback(BenefitIndicatorPageListener(indicatorView))
                .setOnPageClickListener { clickedView, position ->
                    val manager =
                        findActivity(carousel.context)?.supportFragmentManager
                    manager?.let {
                        val dialog =
                            WebViewDialog.newInstance(indicators.get(position).h5Url)
                        dialog.showNow(
                            it,
                            "DialogWebView"
                        )
                    }
                }
            carousel.N(0)
            carousel.I(8)
            carousel.create(indicators)
            bindBenefitGrid(holder, others)
            val benefit = holder.getView<TextView>(R.id.benefit_detail_tv)
            // Opens the benefits tab. It shows the icon area, shows the extras list only if extras
            // exist and hides the comparison WebView. It also marks this tab active (18sp, bold,
            // selected, bottom triangle) and resets the comparison tab to 14sp normal with no
            // drawable.
            benefit.setOnClickListener {
                holder.setGone(R.id.benefit_icon_gl, false)
                holder.setGone(R.id.reward_other_rv, CollectionUtils.isEmpty(others))
                holder.setGone(R.id.comparative_wv, true)
                benefit.textSize = 18f
                benefit.setTypeface(null, Typeface.BOLD)
                benefit.isSelected = true
                benefit.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    ResourceUtils.getDrawable(R.drawable.triangle_bottom)
                )
                holder.getView<TextView>(R.id.comparative_detail_tv).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setTypeface(null, Typeface.NORMAL)
                    isSelected = false
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            // The click is run at once, so the benefits tab is the default whenever benefits
            // exist.
            benefit.performClick()
        }
        if (!TextUtils.isEmpty(item.comparativeEquity)) {
            val webView = holder.getView<WebView>(R.id.comparative_wv)
            // The markup goes through descriptionText and then fixImageSizes before loading. With
            // a null base URL the page loads as about:blank.
            val compareContent = descriptionText(item.comparativeEquity)
            val htmlContent = fixImageSizes(compareContent)
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
            val comparative = holder.getView<TextView>(R.id.comparative_detail_tv)
            // The reverse of the benefits tab click: it shows only the WebView and swaps the
            // active styling.
            comparative.setOnClickListener {
                holder.setGone(R.id.benefit_icon_gl, true)
                holder.setGone(R.id.reward_other_rv, true)
                holder.setGone(R.id.comparative_wv, false)
                comparative.textSize = 18f
                comparative.setTypeface(null, Typeface.BOLD)
                comparative.isSelected = true
                comparative.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    ResourceUtils.getDrawable(R.drawable.triangle_bottom)
                )
                holder.getView<TextView>(R.id.benefit_detail_tv).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setTypeface(null, Typeface.NORMAL)
                    isSelected = false
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            // The comparison tab opens by default only when there are no benefits; otherwise the
            // earlier benefits click stands.
            if (CollectionUtils.isEmpty(item.benefits)) {
                comparative.performClick()
            }
        }
    }

    private fun bindBenefitGrid(
        holder: BaseViewHolder,
        item: List<EquityDescBean>
    ) {
        // With no extras, the section is hidden and nothing is built.
        holder.setGone(R.id.reward_other_rv, CollectionUtils.isEmpty(item))
        if (CollectionUtils.isEmpty(item)) return
        val others = holder.getView<GridLayout>(R.id.benefit_other_gl)
        // The holder is recycled, so tiles from an earlier bind are cleared first.
        others.removeAllViews()
        val columns = 4
        others.columnCount = columns
        // This is the ceiling of size over columns. 5 items give (5+3)/4 = 2 rows, so the loop
        // walks 8 cells but adds views for the first 5 only.
        val rows = (item.size + columns - 1) / columns
        val gridWidth = ScreenUtils.getScreenWidth()
        // Three 8dp gaps plus 16dp on each side are taken from the screen width, and the rest is
        // split four ways. Example: at 1080px and density 3, 3*24 + 2*48 = 168, so each column is
        // (1080-168)/4 = 228px.
        val totalBorderWidth = (columns - 1) * SizeUtils.dp2px(8f) + 2 * SizeUtils.dp2px(16f)
        val columnWidth = (gridWidth - totalBorderWidth) / columns
        // 按整行数补齐格子，只为前 item.size 个添加视图
        for (index in 0 until (columns * rows)) {
            // Each tile gets 4dp on the left and right. Only cells after the first row (index of 4
            // or more) get a 12dp top margin.
            val params = GridLayout.LayoutParams().apply {
                width = columnWidth
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setMargins(
                    SizeUtils.dp2px(4f),
                    when (index < columns) {
                        true -> 0
                        false -> SizeUtils.dp2px(12f)
                    },
                    SizeUtils.dp2px(4f), // 水平间隔
                    0   // 垂直间隔
                )
            }
            if (index < item.size) {
                // context here is the adapter's own context, while the Picasso call below uses the
                // holder's.
                val itemBinding = ItemBenefitsOtherBinding.inflate(LayoutInflater.from(context))
                itemBinding.tvName.text = item[index].name
                if (!TextUtils.isEmpty(item[index].iconUrl)) {
                    Picasso.with(holder.itemView.context)
                        .load(item[index].iconUrl).into(itemBinding.ivIcon)
                }
                itemBinding.root.setOnClickListener {
                    val manager =
                        findActivity(context)?.supportFragmentManager
                    manager?.let {
                        val dialog =
                            WebViewDialog.newInstance(item[index].h5Url)
                        dialog.showNow(
                            it,
                            "DialogWebView"
                        )
                    }
                }
                others.addView(itemBinding.root, params)

            }
        }
    }

    /**
     * Passes each selected page position to the indicator, so the highlight follows swipes as well
     * as taps.
     */
    class BenefitIndicatorPageListener(private val indicatorView: BenefitIndicatorView) :
        ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            indicatorView.setIndicatorSelected(position)
        }
    }

    /**
     * Stands in for URLSpan so the link opens in WebActivity. The link is drawn in the blue1 color
     * with an underline.
     */
    class WebLinkSpan(private val url: String) : ClickableSpan() {

        override fun onClick(widget: View) {
            WebActivity.startActivity(url)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(R.color.blue1)
            ds.setUnderlineText(true)
        }
    }
}
