/*
 * Builds a service-purchase screen that shows a device header, a horizontal list of packages, the
 * selected package's HTML description, a payment-method choice and a pay button. Construction
 * inflates the layout and wires the list, scroll, radio and click listeners, filling the header
 * from GlobalValue. The host then pushes data in through the public setters: setPackageData fills
 * the list and selects the first entry, setPayType limits and preselects the payment method, and
 * setPackType, setVoiceBalance and the other header setters rewrite the header text. Tapping a
 * package or a payment radio updates selectedPackage and payType, and the pay button hands both to
 * the registered OnViewClickListener.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.VoiceBalance
import com.valrevan.gps.bean.VoiceQuery
import com.valrevan.gps.databinding.ViewCommonServiceBinding
import com.valrevan.gps.listener.OnViewClickListener
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.PayUtils
import com.valrevan.gps.util.FormatUtils.formatDecimal
import com.valrevan.gps.util.FormatUtils.formatOneDecimal
import com.valrevan.gps.util.FormatUtils.formatDecimal as formatNumber
import com.valrevan.gps.util.DateUtils.formatUtcDateTimeWithPattern
import com.valrevan.gps.util.DateUtils.formatUtcDateTime
import com.valrevan.gps.util.processHtml
import com.valrevan.gps.util.toVisibility
import org.jsoup.Jsoup

class CommonServiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), OnItemClickListener {

    private val viewBinding: ViewCommonServiceBinding
    /**
     * Assigned in initView, which runs from init, so it is set before any public method can be
     * called.
     */
    lateinit var mAdapter: PackageAdapter
    private var layoutManager: CenterLayoutManager? = null
    /**
     * 0 when the Ali radio is checked and 1 for any other checked id; starts at 1 until the radio
     * group reports a change.
     */
    private var payType = 1
    /**
     * Package shown in the detail area and passed to the pay listener; null until setPackageData
     * or a tap selects one.
     */
    private var selectedPackage: PackageBean? = null
    /**
     * Previous tapped position, used as the start point for the centering scroll in onItemClick.
     */
    private var selectedPosition = 0
    private var viewClickListener: OnViewClickListener? = null

    init {
        viewBinding = ViewCommonServiceBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        mAdapter = PackageAdapter()
        layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.viewRecycler.layoutManager = layoutManager
        viewBinding.viewRecycler.addItemDecoration(SpaceItemDecoration(6))
        mAdapter.setOnItemClickListener(this)
        viewBinding.viewRecycler.adapter = mAdapter

        // The lambda arguments are scrollX, scrollY, oldScrollX and oldScrollY; only scrollY (i1)
        // is used downstream.
        viewBinding.scrollView.setOnScrollChangeListener { view: View?, i: Int, i1: Int, i2: Int, i3: Int ->
            onScrollChange(
                viewBinding,
                view,
                i,
                i1,
                i2,
                i3
            )
        }

        // Initial header values come from GlobalValue; setPackType overwrites them when it
        // receives a non-null device.
        viewBinding.viewHeaderCommonService.tvName.text = GlobalValue.machineName
        viewBinding.viewHeaderCommonService.tvImei.text = GlobalValue.imei.toString()
        viewBinding.viewHeaderCommonService.tvPhone.text = GlobalValue.linkPhone
        viewBinding.viewHeaderCommonService.tvContent.text = ""

        viewBinding.btnPay.setOnClickListener { view: View -> onPayClick(view) }
        viewBinding.viewNavigation.setRightIcon(R.drawable.icon_customer_service)
        viewBinding.viewNavigation.setRightListener { view: View -> onServiceClick(view) }

        val device = GlobalValue.device
        // The experience link and its day count are set up only if a device is already known when
        // the view is constructed.
        if (device != null) {
            viewBinding.tvGoExperience.setOnClickListener { onExperienceClick(it) }
            SpanUtils.with(viewBinding.tvExperienceInfo).append("").append("" + device.tryOutDay)
                .setBold().append("的平台体验期").create()
        }
        viewBinding.groupPay.setOnCheckedChangeListener { group: RadioGroup, i: Int ->
            onPayTypeChanged(
                viewBinding,
                group,
                i
            )
        }
    }

    private fun onScrollChange(
        viewBinding: ViewCommonServiceBinding,
        view: View?,
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int,
    ) {
        val navigationHeight = resources.getDimension(R.dimen.dimen_122)
        // getDimension returns pixels, so the title bar switches state once the scroll offset
        // reaches that height and switches back when it drops below it.
        viewBinding.viewNavigation.setTitleBarStatus(i1 >= navigationHeight)
        val context = context
        // The system bar is updated only when the view is hosted directly in ExtraServiceActivity.
        if (context is ExtraServiceActivity) {
            context.initSystemBar(i1 >= navigationHeight)
        }
    }


    /**
     * 微信/支付宝选择
     */
    private fun onPayTypeChanged(
        viewBinding: ViewCommonServiceBinding,
        group: RadioGroup?,
        checkedId: Int,
    ) {
        // Any id other than the Ali radio, including the WeChat radio, maps to 1.
        payType = if (checkedId == viewBinding.radioAli.id) {
            0
        } else {
            1
        }
    }

    /**
     * 体验期点击
     */
    private fun onExperienceClick(view: View) {
        val context = context
        if (context is ExtraServiceActivity) {
            // Starts payment with whatever device GlobalValue holds at click time, which may
            // differ from the one seen at construction.
            PayUtils.pay(context, GlobalValue.device)
        }
    }


    /**
     * 客户服务
     */
    private fun onServiceClick(view: View) {
        // Opens the customer-service page in WebActivity at an address fixed in code.
        WebActivity.startActivity("https://support.example/im_client/?web_plugin_id=YOUR_PLUGIN_ID")
    }

    /**
     * 进行支付
     */
    private fun onPayClick(view: View) {
        // Nothing happens without a listener; the package passed may be null if no package has
        // been selected.
        viewClickListener?.onClick(view, selectedPackage, payType)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Selection is matched by packId, so every item sharing the tapped packId is marked
        // selected.
        val data = adapter.getItem(position) as PackageBean
        for (item in adapter.data as List<PackageBean>) {
            item.selected = data.packId == item.packId
        }
        // A fresh RecyclerView.State is passed because the scroll only needs the start and target
        // positions.
        layoutManager?.smoothScrollToCenter(
            viewBinding.viewRecycler,
            RecyclerView.State(),
            selectedPosition,
            position
        )
        if (selectedPosition != position) {
            selectedPosition = position
        }
        // Rebinding every item is needed so the previously selected card loses its highlight
        // colors.
        adapter.notifyDataSetChanged()

        setItemView(data)
    }

    private fun setItemView(data: PackageBean?) {
        // A null argument clears the selection but leaves the button text and web content as they
        // were.
        selectedPackage = data
        if (data != null) {
            viewBinding.btnPay.text = data.actualPrice.toString()
            val bean: PackageBean = data
            // The HTML passes through processHtml and then resizeImages before loading; with a
            // null base URL, relative links in the content have no base to resolve against.
            viewBinding.tvPackContent.loadDataWithBaseURL(
                null,
                resizeImages(processHtml(bean.packContent)),
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    /**
     * Makes every img tag scale to the container width with proportional height; a null content
     * throws because of the non-null assertion. Jsoup wraps fragments in a full html/body
     * document, and that whole document is returned.
     */
    fun resizeImages(content: String?): String {
        val document = Jsoup.parse(content!!)
        val imgList = document.getElementsByTag("img")
        if (imgList.size > 0) {
            for (i in imgList) {
                i.attr("width", "100%")
                i.attr("height", "auto")
            }
        }
        return document.toString()
    }

    /**
     * Binds each package card: name, price, width, selected colors and discount row.
     */
    class PackageAdapter : BaseQuickAdapter<PackageBean, BaseViewHolder>(R.layout.item_package) {
        override fun convert(holder: BaseViewHolder, item: PackageBean) {
            holder.setText(R.id.tv_name, item.packName)
            val spanBuilder = SpanUtils.with(holder.getView(R.id.tv_price) as TextView)
                .append("")
                .setFontSize(14, true)
            spanBuilder.append(item.actualPrice).create()
            val params = holder.itemView.layoutParams
            // With more than three packages, cards use the smaller inset so the row scrolls;
            // otherwise a larger inset is used. For example, on a 1080 px screen with the inset
            // resolving to 138 px, each card is (1080 - 138) / 3 = 314 px wide.
            if (CollectionUtils.isNotEmpty(data) && data.size > 3) {
                params.width =
                    ((ScreenUtils.getScreenWidth() - context.resources.getDimension(R.dimen.dimen_46)) / 3).toInt()
            } else {
                params.width =
                    ((ScreenUtils.getScreenWidth() - context.resources.getDimension(R.dimen.dimen_96)) / 3).toInt()
            }
            holder.itemView.layoutParams = params
            // Both branches set every color and background because holders are recycled and would
            // otherwise keep a previous item's state.
            if (item.selected) {
                holder.setTextColor(
                    R.id.tv_price,
                    ColorUtils.getColor(R.color.color_FF8131)
                )
                holder.setBackgroundResource(
                    R.id.cl_parent,
                    R.drawable.bg_FFF4EA_4
                )
                holder.setTextColor(
                    R.id.tv_name,
                    ColorUtils.getColor(R.color.color_FF8527)
                )
            } else {
                holder.setTextColor(
                    R.id.tv_price,
                    ColorUtils.getColor(R.color.color_666666)
                )
                holder.setBackgroundResource(
                    R.id.cl_parent,
                    R.drawable.bg_ffffff_4
                )
                holder.setTextColor(
                    R.id.tv_name,
                    ColorUtils.getColor(R.color.color_333333)
                )
            }

            // Only discounts from 1 to 99 inclusive show the discount row; 85 becomes 85 / 10.0 =
            // 8.5, formatted to one decimal. Zero, 100 and anything outside that range hide it.
            if (item.discount in 1..99) {
                holder.setGone(R.id.tv_discount, false)
                holder.setText(R.id.tv_discount, formatOneDecimal((item.discount / 10.0)) + "")
                holder.setText(R.id.tv_sale_price, "" + item.salePrice)
                (holder.getView(R.id.tv_price) as TextView).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            } else {
                holder.setGone(R.id.tv_discount, true)
                (holder.getView(R.id.tv_price) as TextView).apply { paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
                holder.setText(R.id.tv_sale_price, "")
            }
        }
    }


    fun setPayType(payment: List<Int>) {
        // WeChat is preselected whenever code 1 is offered, otherwise Ali, even if 0 is absent
        // too. A change in the checked button fires the group listener, which keeps payType in
        // step.
        viewBinding.groupPay.check(if (payment.contains(1)) viewBinding.radioWechat.id else viewBinding.radioAli.id)
        // Code 0 controls the Ali radio and code 1 the WeChat radio; an empty list hides both.
        viewBinding.radioAli.visibility = toVisibility(payment.contains(0))
        viewBinding.radioWechat.visibility = toVisibility(payment.contains(1))
    }


    /**
     * 套餐Code
     */
    fun setPackType(packType: String, device: Device?) {
        // Types "5" and "6" show the voice-usage block instead of the plain content line;
        // setVoiceBalance fills that block.
        if (packType == "5" || packType == "6") {
            viewBinding.viewHeaderCommonService.tvContent.visibility = View.GONE
            viewBinding.viewHeaderCommonService.viewVoice.visibility = View.VISIBLE
        } else {
            viewBinding.viewHeaderCommonService.tvContent.visibility = View.VISIBLE
            viewBinding.viewHeaderCommonService.viewVoice.visibility = View.GONE
        }

        var title: String
        when (packType) {
            "3" -> title = ""
            "13" -> title = ""
            "5", "6" -> title = ""
            "7" -> title = ""
            "10" -> title = ""
            else -> title = ""
        }

        viewBinding.viewNavigation.setTitle(title)

        if ("10" == packType) {
            viewBinding.viewHeaderCommonService.tvContent.text = ""
        }

        if (device != null) {
            viewBinding.viewHeaderCommonService.tvName.text = device.machineName
            viewBinding.viewHeaderCommonService.tvImei.text = device.imei.toString()
            viewBinding.viewHeaderCommonService.tvPhone.text = device.toClientUserName

            // For type "3", a non-empty expiry time is reformatted to yyyy-MM-dd and shown through
            // setPlatformData.
            if ("3" == packType && !StringUtils.isEmpty(device.expTime)) {
                setPlatformData(formatUtcDateTimeWithPattern(device.expTime, "yyyy-MM-dd"))
            }

        }
    }

    /**
     * Writes the count and the percentage into the content line, the percentage at 16 sp.
     */
    fun setContentStats(packCodeNum: Int, percentage: Int) {
        SpanUtils.with(viewBinding.viewHeaderCommonService.tvContent)
            .append(packCodeNum.toString())
            .append("")
            .setForegroundColor(ColorUtils.getColor(R.color.color_cccccc))
            .append(percentage.toString())
            .setFontSize(16, true)
            .append("")
            .setForegroundColor(ColorUtils.getColor(R.color.color_cccccc))
            .create()
    }

    fun setVoiceBalance(item: VoiceBalance, packType: String) {

        val result: Double
        val remainingDataValue: String
        val totalVoiceData: Double
        val usedVoiceData: Double
        // Type "6" reads the hd fields of the balance, every other type reads the standard ones.
        if ("6" == packType) {
            usedVoiceData = item.hdVoiceUsedMB
            val expireDate = formatUtcDateTime("yyyy-MM-dd", item.hdUnlimitedExpireTime)
            // When the unlimited flag is 1, the expiry date is shown in place of a remaining
            // amount.
            remainingDataValue = if (item.hdUnlimited == 1) {
                "$expireDate"
            } else {
                formatDecimal(item.hdVoiceBalanceMB)
            }
            totalVoiceData = item.hdVoiceTotalMB
        } else {
            usedVoiceData = item.voiceUsedMB
            val expireDate = formatUtcDateTime("yyyy-MM-dd", item.unlimitedExpireTime)
            remainingDataValue = if (item.unlimited == 1) {
                "$expireDate"
            } else {
                formatDecimal(item.voiceBalanceMB)
            }
            totalVoiceData = item.voiceTotalMB
        }
        // Without a total the used share counts as zero
        result = if (totalVoiceData != 0.0) usedVoiceData / totalVoiceData else 0.0

        val measureAfter: String
        val resultValue: String
        when (item.voiceShowType) {
            1 -> {
                measureAfter = ""
            }

            2 -> {
                measureAfter = ""
            }

            else -> {
                measureAfter = ""
            }
        }

        if (remainingDataValue.contains("")) {
            viewBinding.viewHeaderCommonService.tvContent.visibility = View.VISIBLE
            viewBinding.viewHeaderCommonService.viewVoice.visibility = View.GONE
            SpanUtils.with(viewBinding.viewHeaderCommonService.tvContent)
                .append(remainingDataValue)
                .setForegroundColor(ColorUtils.getColor(R.color.color_888888))
                .append("")
                .create()
        } else {
            viewBinding.viewHeaderCommonService.tvContent.visibility = View.GONE
            viewBinding.viewHeaderCommonService.viewVoice.visibility = View.VISIBLE
            SpanUtils.with(viewBinding.viewHeaderCommonService.tvBalance)
                .append("")
                .append("$remainingDataValue$measureAfter")
                .setFontSize(16, true)
                .setForegroundColor(ColorUtils.getColor(R.color.color_888888))
                .append("${formatDecimal(totalVoiceData)}$measureAfter")
                .create()

            // Both values are truncated to Int, so fractional megabytes are dropped from the bar.
            viewBinding.viewHeaderCommonService.progressVoice.max = totalVoiceData.toInt()
            viewBinding.viewHeaderCommonService.progressVoice.progress = usedVoiceData.toInt()

            // formatNumber is an import alias of formatDecimal; a ratio of 0.25 passes 25.0 to it
            // before the percent sign is added.
            resultValue = formatNumber(result * 100) + "%"
            viewBinding.viewHeaderCommonService.tvThumb.text = resultValue
            // The thumb travels over the bar width minus dimen_30, and View.getWidth is 0 until
            // the bar has been laid out. A ratio of 0.25 on a 400 px track gives a 100 px start
            // margin.
            val progressWidth =
                viewBinding.viewHeaderCommonService.progressVoice.width - context.resources.getDimensionPixelSize(
                    R.dimen.dimen_30
                )
            val marginStart = result * progressWidth
            val layoutParams =
                viewBinding.viewHeaderCommonService.tvThumb.layoutParams as LayoutParams
            layoutParams.marginStart = marginStart.toInt()
            viewBinding.viewHeaderCommonService.tvThumb.layoutParams = layoutParams
        }
    }

    /**
     * A null time leaves the content line untouched; otherwise the text is cleared and then
     * rebuilt with the time.
     */
    fun setPlatformData(time: String?) {
        if (time != null) {
            viewBinding.viewHeaderCommonService.tvContent.text = ""
            SpanUtils.with(viewBinding.viewHeaderCommonService.tvContent)
                .append(time)
                .append("")
                .setForegroundColor(ColorUtils.getColor(R.color.color_cccccc))
                .create()
        }
    }

    /**
     * A null query is ignored and the content line keeps its current text.
     */
    fun setVoiceQueryDay(voiceQuery: VoiceQuery?) {
        if (voiceQuery != null) {
            SpanUtils.with(viewBinding.viewHeaderCommonService.tvContent)
                .append("" + voiceQuery.voiceUsedDay)
                .append("")
                .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                .create()
        }
    }

    fun setPackageData(packageList: List<PackageBean>) {
        var visibility: Int
        // A non-empty list selects its first package and loads its details before the adapter
        // receives the list, so the first card binds already highlighted.
        if (packageList.isNotEmpty()) {
            packageList[0].selected = true
            setItemView(packageList[0])
            visibility = View.GONE
        } else {
            // An empty list shows the empty label but keeps the previous selectedPackage and
            // detail content.
            visibility = View.VISIBLE
        }
        mAdapter.setList(packageList)
        viewBinding.tvPackEmpty.visibility = visibility
    }

    fun setOnViewClickListener(listener: OnViewClickListener) {
        viewClickListener = listener
    }

    /**
     * Gives the host direct access to the experience row, for example to change its visibility.
     */
    fun getPeriodView(): RelativeLayout {
        return viewBinding.rlExperience
    }

}
