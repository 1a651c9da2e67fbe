/*
 * Shows the service packages on offer for an optional device in a horizontal list, lets the user
 * pick one and a payment method, and creates an order through ExtraServiceViewModel. onCreate
 * reads packType and device from the arguments written by newInstance. onViewCreated then builds
 * the views, registers the view-model observers and the event-bus listener, and only then calls
 * loadData, so every query already has an observer when its result arrives. The observers redraw
 * parts of the binding, and several of them write into the same tvBalance view. busTradeNo links a
 * successful pay response to the later "event_wechat_pay" outcome, which either opens the success
 * screen or cancels the order.
 */
package com.valrevan.gps.module.pay

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.s
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.VoiceBalance
import com.valrevan.gps.bean.VoiceQuery
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.databinding.FragmentBaseServiceBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.util.NumberFormats
import com.valrevan.gps.util.DialogUtils
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.ViewUtils
import com.valrevan.gps.widget.CenterLayoutManager
import com.valrevan.gps.widget.StartSpaceDecoration
import kotlin.jvm.JvmStatic

class BaseServiceFragment : BaseFragment<FragmentBaseServiceBinding>(),
    OnItemClickListener {
    val viewModel by viewModels<ExtraServiceViewModel>()

    /**
     * Set only from a successful payResult and cleared after a cancel. Null means there is no
     * pending trade to finish or cancel.
     */
    private var busTradeNo: String? = null
    private var device: Device? = null
    private var selectedPackage: PackageBean? = null
    private var payType = 1 //1：微信；0：支付宝
    /**
     * Last clicked list position, used as the scroll origin for smoothScrollToCenter. It starts at
     * 0, which matches the first package that showPackages preselects.
     */
    private var selectedIndex = 0
    private var layoutManager: CenterLayoutManager? = null
    lateinit var mAdapter: MyAdapter
    /**
     * Both track fields start as empty strings rather than null. So whichever track result arrives
     * first still passes the null checks and draws with the other value blank until the second
     * result arrives.
     */
    private var trackUsedDay: String? = ""
    private var minPointTime: String? = ""
    private var packType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match newInstance. Without arguments, packType stays "" and device stays null,
        // so loadData queries packages without a device id.
        arguments?.let {
            packType = it.getString("parameter_key0", "")
            device = it.getParcelable("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        observeEvents()
        initListener()
        // Runs last so that all observers and listeners are in place before any query is sent.
        loadData()
    }

    fun initView() {
        with(viewBinding) {
            mAdapter = MyAdapter()
            layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            viewRecycler.layoutManager = layoutManager
            viewRecycler.addItemDecoration(StartSpaceDecoration(6))
            mAdapter.setOnItemClickListener(this@BaseServiceFragment)
            viewRecycler.adapter = mAdapter
            // The experience view shows only for packType "4" when AppUtils.isExperienceDevice
            // accepts the device, which may be null here.
            if ("4" == packType && AppUtils.isExperienceDevice(device)) {
                viewExperience.visibility = View.VISIBLE
            } else {
                viewExperience.visibility = View.GONE
            }

            viewVoice.visibility = if ("7" == packType) View.VISIBLE else View.GONE
        }
    }

    fun initListener() {
        with(viewBinding) {
            btnPay.setOnClickListener { _ ->
                if (s.a(selectedPackage)) {
                    ToastUtils.showShort("请选择套餐")
                }

                // A null selection skips the whole block, so no progress indicator or order
                // follows. With a device, its imei is sent. Without one, payType is passed by name
                // and the omitted device argument falls back to createOrder's default.
                with(selectedPackage) {
                    this?.let {
                        showProgress()
                        device?.let { device1 ->
                            viewModel.createOrder(
                                this.actualPrice,
                                this.packId,
                                this.agentConfigId,
                                device1.imei,
                                payType
                            )
                        } ?: viewModel.createOrder(
                            this.actualPrice, this.packId,
                            this.agentConfigId, payType = payType
                        )
                    }
                }
            }
            // Any checked id other than radioAli maps to 1.
            groupPay.setOnCheckedChangeListener { _, checkedId ->
                payType = if (checkedId == radioAli.id) 0 else 1
            }
        }
    }

    fun observeEvents() {
        // Each success flag posted under this key is handled by onWechatPayResult.
        XEventBus.observe(this, "event_wechat_pay") { success: Boolean ->
            onWechatPayResult(success)
        }
    }

    fun observeViewModel() {
        // Observers use the host activity as lifecycle owner, so they stay registered for the
        // activity's lifetime rather than this fragment view's. Failures of the package list are
        // ignored.
        viewModel.packageListResult().observe(requireActivity()) {
            it.onFailure {
                it.message
            }.onSuccess {
                it?.let {
                    with(viewBinding) {
                        showPackages(it)
                    }
                }
            }
        }
        viewModel.voiceBalanceResult().observe(requireActivity()) {
            it.onFailure {
                it.message
            }.onSuccess {
                it?.let {
                    with(viewBinding) {
                        showVoiceBalance(it, packType)
                    }
                }
            }
        }

        // This observer and the point-time observer mirror each other. Each stores its own value
        // as text, then redraws with the other stored value. For example, days 7 and interval 10
        // give "7天内轨迹数据/10s上传间隔".
        viewModel.trackUsedDayResult().observe(requireActivity()) {
            it.getOrNull()?.let { day ->
                trackUsedDay = day.trackUsedDay.toString()
                trackUsedDay?.let { usedDay ->
                    minPointTime?.let { pointTime ->
                        with(viewBinding) {
                            showTrackUsage(usedDay, pointTime)
                        }
                    }
                }
            }
        }

        viewModel.pointTimeResult().observe(requireActivity()) {
            it.getOrNull()?.let { time ->
                minPointTime = time.minPointTime.toString()
                minPointTime?.let { pointTime ->
                    trackUsedDay?.let { usedDay ->
                        with(viewBinding) {
                            showTrackUsage(usedDay, pointTime)
                        }
                    }
                }
            }
        }

        // Progress is hidden for every result, but only a NetworkException failure produces any
        // user feedback. Success and other exception types show nothing here.
        viewModel.createOrderResult().observe(requireActivity()) {
            hideProgress()
            it.onFailure { exception ->
                when (exception) {
                    is NetworkException -> {
                        when (exception.code) {
                            // For this code the server message is shown and the order screen is
                            // opened.
                            50163 -> {
                                exception.message?.let { msg -> AppUtils.showToast(msg) }
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        OrderActivity::class.java
                                    )
                                )
                            }

                            // For this code a dialog asks the user to renew the platform service.
                            // Confirming posts "3" under "event_service_tab".
                            50167 -> {
                                MessageDialog(requireContext()).setTitleText("提示")
                                    .setMessageText("当前设备的平台服务已到期，如需继续使用，请先续费平台服务")
                                    .setCancelButton(StringUtils.getString(R.string.cancel))
                                    .setConfirmButton(StringUtils.getString(R.string.confirm)) { _, _ ->
                                        XEventBus.post("event_service_tab", "3")
                                    }.show()
                            }

                            else -> {
                                exception.message?.let { msg -> AppUtils.showToast(msg) }
                            }
                        }
                    }
                }
            }
        }
        // A successful pay response stores busTradeNo. onWechatPayResult and the order-status
        // observer read it later.
        viewModel.payResult().observe(requireActivity()) {
            hideProgress()
            it.onFailure {
                it.message?.let { msg ->
                    AppUtils.showToast(msg)
                }
            }.onSuccess {
                it?.let { payResponse ->
                    busTradeNo = payResponse.busTradeNo
                }
            }
        }
        // Order status "1" marks the host activity RESULT_OK. Any other status cancels the pending
        // trade through DialogUtils and clears busTradeNo.
        viewModel.orderStatusResult().observe(requireActivity()) {
            if (it.isSuccess) {
                it.getOrNull()?.let { orderResp ->
                    if ("1" == orderResp.orderStatus) {
                        requireActivity().setResult(Activity.RESULT_OK)
                    } else {
                        busTradeNo?.let { no -> DialogUtils.cancelOrder(no) }
                        busTradeNo = null
                    }
                }
            }
        }
        viewModel.voiceQueryResult().observe(requireActivity()) {
            if (it.isSuccess) {
                it.getOrNull()?.let { voiceQuery ->
                    showVoiceQuery(voiceQuery)
                }
            }
        }

        // Method 1 is preferred as the default when the server lists it, otherwise radioAli is
        // checked. Each radio is shown only if its code is in the payment list: payment [0] checks
        // radioAli and hides radioWechat. The checked-change listener keeps payType in step
        // whenever the checked id changes.
        viewModel.paymentResult().observe(requireActivity()) {
            it.getOrNull()?.let { paymentResp ->
                with(viewBinding) {
                    groupPay.check(if (paymentResp.payment.contains(1)) radioWechat.id else radioAli.id)
                    radioAli.visibility = ViewUtils.visible(paymentResp.payment.contains(0))
                    radioWechat.visibility = ViewUtils.visible(paymentResp.payment.contains(1))
                }
            }
        }
    }

    fun loadData() {
        // packType "5", "6" and "13" all query packages as "15", and other values pass through
        // unchanged. The voice queries test this mapped value, while showVoiceBalance and
        // onWechatPayResult still use the original packType.
        var pType = packType
        when (packType) {
            "5" -> {
                pType = "15"
            }

            "6" -> {
                pType = "15"
            }

            "13" -> {
                pType = "15"
            }
        }
        device?.let {
            viewModel.queryPackages(pType, it.deviceId)
        } ?: run {
            viewModel.queryPackages(pType)
        }

        if (pType == "7") { //语音卡
            viewModel.queryVoiceBalance()
            viewModel.queryVoiceDays()
        }
        viewModel.queryPayment()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Selection is matched by packId, so every entry sharing the clicked id is marked. The
        // full notifyDataSetChanged then redraws each highlight.
        val packageBean = adapter.getItem(position) as PackageBean
        (adapter.data as MutableList<PackageBean>).forEach { data ->
            data.selected = packageBean.packId == data.packId
        }
        // The scroll runs from the previous selectedIndex to the clicked position, so
        // selectedIndex must only be updated after this call.
        layoutManager?.smoothScrollToCenter(
            viewBinding.viewRecycler,
            RecyclerView.State(),
            selectedIndex,
            position
        )
        if (selectedIndex != position) {
            selectedIndex = position
        }
        adapter.notifyDataSetChanged()

        selectPackage(packageBean)
    }

    /**
     * A null package clears the selection but leaves the button text and content view showing the
     * previous package.
     */
    fun selectPackage(it: PackageBean?) {
        selectedPackage = it
        with(viewBinding) {
            selectedPackage?.let { packageBean ->
                btnPay.text = "确认并支付 ￥" + packageBean.actualPrice
                tvPackContent.text = Html.fromHtml(ViewUtils.formatHtml(packageBean.packContent))
            }
        }
    }

    /**
     * On success with a stored trade number, the success screen opens and the host activity
     * finishes. Without a stored number nothing happens. On failure the trade is cancelled and
     * cleared, and for packType "7" the voice balance and days are queried again.
     */
    fun onWechatPayResult(success: Boolean) {
        if (success) {
            busTradeNo?.let {
                PaySuccessActivity.start(requireContext(), it)
                activity?.finish()
            }
        } else {
            busTradeNo?.let {
                DialogUtils.cancelOrder(it)
                busTradeNo = null
                if (packType == "7") {
                    viewModel.queryVoiceBalance()
                    viewModel.queryVoiceDays()
                }
            }
        }
    }

    /**
     * SpanUtils applies styles to the most recently appended segment. So "天内轨迹" is gray4, the
     * interval text is 16dp and gray4, and "数据/" and "上传间隔" keep the default style.
     */
    fun showTrackUsage(isUsedDay: String, pointTime: String) {
        SpanUtils.with(viewBinding.tvBalance).append("${isUsedDay}天内轨迹")
            .setForegroundColor(ColorUtils.getColor(R.color.gray4)).append("数据/").append("${pointTime}s").setFontSize(16, true)
            .setForegroundColor(ColorUtils.getColor(R.color.gray4)).append("上传间隔").create()
    }

    /**
     * The first package is marked and selected before the list is handed to the adapter. An empty
     * list shows tvPackEmpty and keeps whatever selection existed before.
     */
    fun showPackages(it: List<PackageBean>) {
        if (it.isNotEmpty()) {
            it[0].selected = true
            selectPackage(it[0])
        }
        mAdapter.setList(it)
        viewBinding.tvPackEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
    }

    fun showVoiceBalance(
        voiceBalance: VoiceBalance,
        packType: String
    ) {
        // Only packType "6" switches every value below to the hd fields.
        val isHd = packType == "6"

        val usedMB =
            if (isHd) voiceBalance.hdVoiceUsedMB else voiceBalance.voiceUsedMB
        val allMB =
            if (isHd) voiceBalance.hdVoiceTotalMB else voiceBalance.voiceTotalMB
        val dateText = DateUtils.formatUtcDateTime(
            "yyyy-MM-dd",
            if (isHd) voiceBalance.hdUnlimitedExpireTime else voiceBalance.unlimitedExpireTime
        )
        // The unlimited flag 1 produces text containing "无限音频", and the branch below tests for
        // that substring. So an unlimited balance shows only its expiry date and leaves the
        // progress bar untouched.
        val balance = if (isHd) {
            if (voiceBalance.hdUnlimited == 1) "无限音频·$dateText"
            else NumberFormats.decimalFormat(
                voiceBalance.hdVoiceBalanceMB
            )
        } else {
            if (voiceBalance.unlimited == 1) "无限音频·$dateText"
            else NumberFormats.decimalFormat(voiceBalance.voiceBalanceMB)
        }
        val voiceShowType = if (isHd) voiceBalance.voiceShowType else voiceBalance.voiceShowType

        // The unit is chosen from voiceShowType: 1 gives minutes, 2 gives items, and anything else
        // gives "M".
        val unit = when (voiceShowType) {
            1 -> "分钟"
            2 -> "条"
            else -> "M"
        }

        with(viewBinding) {
            if (balance.contains("无限音频")) {
                SpanUtils.with(tvBalance).append(balance)
                    .setForegroundColor(ColorUtils.getColor(R.color.gray4)).append("到期")
                    .create()
            } else {
                SpanUtils.with(tvBalance).append("剩余").append(balance + unit).setFontSize(16, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.gray4))
                    .append("/共" + NumberFormats.decimalFormat(allMB) + unit).create()
                // The bar works on whole numbers, so fractional megabytes are truncated. With
                // allMB 100.0 and usedMB 25.0, percent is 0.25 and the label is formatted from
                // 25.0.
                progressVoice.max = allMB.toInt()
                progressVoice.progress = usedMB.toInt()
                // A zero total would make the division below produce NaN, so the percentage is
                // forced to 0 instead.
                val percentIsZero = allMB == 0.0
                val percent = if (percentIsZero) 0.0 else usedMB / allMB
                tvThumb.text = "${NumberFormats.formatNumber(percent * 100)}%"
                // The thumb's travel is the bar width less dp_34. If the bar is 600px and dp_34
                // resolves to 100px, 25% places the thumb's start margin at 125px.
                val progressWidth =
                    progressVoice.width - requireContext().resources.getDimensionPixelSize(R.dimen.dp_34)
                val start = percent * progressWidth
                val layoutParams =
                    tvThumb.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = start.toInt() //距离左边像素
                tvThumb.layoutParams = layoutParams
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Track info is requested on every resume, and only when a device was passed in.
        device?.let {
            viewModel.queryTrackInfo(it.sceneType, device?.deviceId)
        }
    }

    /**
     * This writes into tvBalance, the same view that showTrackUsage and showVoiceBalance use, so
     * whichever result arrives last decides what is shown.
     */
    fun showVoiceQuery(voiceQuery: VoiceQuery?) {
        voiceQuery?.let { it1 ->
            SpanUtils.with(viewBinding.tvBalance).append("${it1.voiceUsedDay}天音频查询")
                .setForegroundColor(ColorUtils.getColor(R.color.gray4)).append("数据").create()
        }
    }

    class MyAdapter :
        BaseQuickAdapter<PackageBean, BaseViewHolder>(R.layout.item_pack, null) {
        override fun convert(
            holder: BaseViewHolder,
            item: PackageBean
        ) {
            holder.setText(R.id.tvName, item.packName)
            SpanUtils.with(holder.getView<TextView>(R.id.tvScore)).append("￥").setFontSize(14, true)
                .append(item.actualPrice).create()

            // For example, on a 1080px screen where dp_36 resolves to 108px, each of more than
            // three items is (1080 - 108) / 3 = 324px wide.
            val layoutParams = holder.itemView.layoutParams
            // The item width is a third of ScreenUtils.getScreenWidth() less dp_36 when the list has more than three
            // items, otherwise less dp_20.
            layoutParams.width =
                if (CollectionUtils.isNotEmpty(data) && data.size > 3) ((ScreenUtils.getScreenWidth() - context.resources.getDimension(R.dimen.dp_36)) / 3).toInt() else ((ScreenUtils.getScreenWidth() - context.resources.getDimension(
                    R.dimen.dp_20
                )) / 3).toInt()
            holder.itemView.layoutParams = layoutParams
            // Colours and background are set in both branches because holders are reused across
            // rows.
            if (item.selected) {
                holder.setTextColor(R.id.tvScore, ColorUtils.getColor(R.color.blue))
                holder.setBackgroundResource(R.id.clPackage, R.drawable.bg_item_pack_selected)
                holder.setTextColor(R.id.tvName, ColorUtils.getColor(R.color.gray3))
            } else {
                holder.setTextColor(R.id.tvScore, ColorUtils.getColor(R.color.gray5))
                holder.setBackgroundResource(R.id.clPackage, R.drawable.bg_item_pack)
                holder.setTextColor(R.id.tvName, ColorUtils.getColor(R.color.gray2))
            }

            // The discount counts in tenths: 85 becomes 8.5 before ViewUtils.formatDouble formats
            // it. Values 0 and 100 or more hide the discount label.
            if (item.discount in 1..99) {
                holder.setGone(R.id.tvDiscount, false)
                val discount = ViewUtils.formatDouble(item.discount / 10.0)
                holder.setText(R.id.tvDiscount, "${discount}折")
                holder.setText(R.id.tvScoreOrigin, "￥" + item.salePrice)
                holder.getView<TextView>(R.id.tvScore).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            } else {
                holder.setGone(R.id.tvDiscount, true)
                // Clearing the strike-through flag and the original price matters because a
                // recycled holder would otherwise keep a previous discounted row's styling.
                holder.getView<TextView>(R.id.tvScore).apply { paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
                holder.setText(R.id.tvScoreOrigin, "")
            }
        }
    }

    companion object {
        /**
         * The argument keys written here are the ones onCreate reads back, and device may be null.
         */
        @JvmStatic
        fun newInstance(packType: String, device: Device?) =
            BaseServiceFragment().apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", packType)
                    putParcelable("parameter_key1", device)
                }
            }
    }
}
