/*
 * Shows the packages passed in through the fragment arguments, lets the user pick one and a
 * payment channel, and starts order creation through AppViewModel. newInstance writes the device
 * package into a Bundle and onCreate reads it back. onViewCreated then builds the list, wires
 * clicks, subscribes to the view model's LiveData and loads data, in that order. Picking a package
 * sets currentPackage, which the payment list, pay button text, agreement checkbox and renewal
 * hint all read. Paying runs an agreement check, then a one-time device-package prompt, then
 * RenewPaymentAction. Results come back through observers that open order or success screens, show
 * dialogs or show toasts.
 */
package com.valrevan.gps.module.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.valrevan.gps.R
import com.valrevan.gps.adapter.PackageListAdapter
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.DevicePackAgeBean
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PackageListBean
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.bean.PaymentResp
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.core.pay.PayHandlerFactory
import com.valrevan.gps.databinding.FragmentBaseServiceBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.ModeHelper
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.ServiceHeaderView
import com.valrevan.gps.widget.TopSpaceDecoration

/**
 * 套餐选择界面，选择完后生成订单。
 */
class PackagePurchaseFragment : BaseFragment<FragmentBaseServiceBinding>() {

    /**
     * Each key is written in newInstance and read back in onCreate under the same name, so a key
     * renamed in one place must be renamed in the other.
     */
    companion object {
        /** 套餐列表 */
        private const val PARAMETER_KEY1 = "parameter_key1"

        /** 设备套餐列表 */
        private const val PARAMETER_KEY2 = "parameter_key2"

        /** IMEI */
        private const val PARAMETER_KEY3 = "parameter_key3"
        /**
         * Holds deviceId, as written in newInstance.
         */
        private const val PARAMETER_KEY4 = "parameter_key4"

        /** 设备套餐分类 */
        private const val PARAMETER_KEY5 = "parameter_key5"
        /**
         * Keys 6 to 11 hold, in order, isShowPurchaseDevicePackage, discountDay, discount,
         * isAutoSub, entrySource and currentSubscriptionId.
         */
        private const val PARAMETER_KEY6 = "parameter_key6"
        private const val PARAMETER_KEY7 = "parameter_key7"
        private const val PARAMETER_KEY8 = "parameter_key8"
        private const val PARAMETER_KEY9 = "parameter_key9"
        private const val PARAMETER_KEY10 = "parameter_key10"
        private const val PARAMETER_KEY11 = "parameter_key11"

        /**
         * 创建 PackagePurchaseFragment
         *
         * @param devicePackage       设备套餐
         * @return Fragment 实例
         */
        @JvmStatic
        fun newInstance(
            devicePackage: PackageListBean.SceneListDTO.DevicePackageListDTO?,
            discountDay: Int?,
            discount: Int?,
            entrySource: String?
        ): PackagePurchaseFragment {
            val fragment = PackagePurchaseFragment()
            val args = Bundle()
            // Both lists go into the Bundle as JSON strings, and onCreate parses them back with
            // matching TypeTokens.
            args.putString(PARAMETER_KEY1, GsonUtils.toJson(devicePackage?.natureList))
            args.putString(PARAMETER_KEY2, GsonUtils.toJson(devicePackage?.packageDeviceDetailVos))
            args.putString(PARAMETER_KEY3, devicePackage?.imei)
            args.putString(PARAMETER_KEY4, devicePackage?.deviceId)
            // Null fields are stored as 0 or false, so onCreate reads the same defaults for a
            // missing package as for missing values.
            args.putInt(PARAMETER_KEY5, devicePackage?.sceneType ?: 0)
            args.putBoolean(PARAMETER_KEY6, devicePackage?.isShowPurchaseDevicePackage ?: false)
            args.putInt(PARAMETER_KEY7, discountDay ?: 0)
            args.putInt(PARAMETER_KEY8, discount ?: 0)
            args.putInt(PARAMETER_KEY9, devicePackage?.isAutoSub ?: 0)
            args.putString(PARAMETER_KEY10, entrySource)
            args.putString(PARAMETER_KEY11, devicePackage?.currentSubscriptionId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * viewModels() scopes the AppViewModel to this fragment, so every observer and request below
     * shares one instance.
     */
    private val viewModel: AppViewModel by viewModels()

    /**
     * Created in initView, so it is null until onViewCreated runs; that is why every use goes
     * through ?. calls.
     */
    private var adapter: PackageListAdapter? = null
    private var imei: String? = null
    private var deviceId: String? = null
    private var sceneType: Int = 0
    private var showPhonePackage: Boolean = false
    /**
     * Set only by selectPackage, and read by the pay button, the agreement checks, the renewal
     * hint and RenewPaymentAction.
     */
    private var currentPackage:PackageBean? = null
    private var headerView: ServiceHeaderView? = null
    private var footerView: TextView? = null
    /**
     * Filled in onCreate from the packageList of the first nature entry; stays empty when no
     * entries were passed.
     */
    private var packageList: List<PackageBean> = ArrayList()
    /**
     * Its emptiness picks the pay-now or renew-now wording, both for the button label and for the
     * click analytics event.
     */
    private var devicePackList: List<DevicePackAgeBean> = ArrayList()

    /** 记录支付方式 */
    private var paymentTypes: List<Int> = ArrayList()

    /**
     * The last step of onPayClick, run after the agreement and device-package checks. It relies on
     * onPayClick having checked currentPackage for null, because the !! reads here throw on null.
     */
    private inner class RenewPaymentAction: ()->Unit {
        override fun invoke() {
            showProgress()
            // A renewType of 0 makes renewable false, which later sends a paid order to
            // PaySuccessActivity instead of OrderDetailActivity.
            renewable = currentPackage!!.renewType != 0
            // With no selected channel, the payment falls back to 5 outside a Chinese locale and
            // to 0 inside one. A missing imei or deviceId is sent as an empty string. The result
            // arrives through busTradeLive.
            viewModel.createOrder(
                currentPackage!!.actualPrice,
                currentPackage!!.packId,
                currentPackage!!.agentConfigId,
                adapter?.getSelectedPayment() ?: if (LocaleHelper.isNotChinese()) 5 else 0,
                imei ?: "",
                deviceId ?: "",
                sceneType,
                entrySource
            )
        }

    }

    /**
     * Together with discount it fills tvDiscount, which initView hides when this value is 0 or
     * less.
     */
    private var discountDay: Int = 0

    private var discount: Int = 0

    private var autoSubscribe = 0

    /**
     * Written just before each order or subscription-change request, and read when recordQueryLive
     * reports a paid state.
     */
    private var renewable = false

    private var entrySource: String? = null
    /**
     * When null, the re-order path in onReturnButtonClick does nothing.
     */
    private var currentSubscriptionId: String? = null

    /**
     * Called after initView so the handlers can reach the adapter and views. viewLifecycleOwner
     * removes these observers when the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.recordQueryLive.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            // LiveData hands its latest value to each new observer, so resetting it to null,
            // together with the null return above, makes one paid state open one screen only once.
            viewModel.recordQueryLive.value = null
            // States that are not paid are dropped without any message.
            if (state.isPaid) {
                if (renewable) {
                    OrderDetailActivity.start(state.busTradeNo)
                } else {
                    PaySuccessActivity.start(mActivity, state.busTradeNo)
                }
            }
        }
        viewModel.busTradeLive.observe(viewLifecycleOwner) {
            handleOrderCreate(it)
        }
        viewModel.payLive.observe(viewLifecycleOwner) {
            handlePayResponse(it)
        }
        viewModel.paymentLiveData.observe(viewLifecycleOwner) {
            handlePaymentInfo(it)
        }
        viewModel.activityConfigs.observe(viewLifecycleOwner) {
            handleActivityConfig(it)
        }
        viewModel.packageLiveData.observe(viewLifecycleOwner) {
            handlePackage(it)
        }
    }

    private fun handleOrderCreate(result: Result<BusTradeNo>) {
        // A successful result returns here at once; only failures reach the error handling below.
        val error = result.exceptionOrNull() ?: return
        hideProgress()
        if (error is NetworkException) {
            when (error.code) {
                // For code 50511, the confirm dialog's button opens the order list.
                50511 -> {
                    DeviceActionUtils.showConfirmDialog(
                        mActivity,
                        error.message,
                        StringUtils.getString(R.string.view_order)
                    ) {
                        onOrderButtonClick(it)
                    }
                }
                // For code 50518, confirming re-orders against the current subscription through
                // onReturnButtonClick.
                50518 -> {
                    DeviceActionUtils.showConfirmDialog(
                        mActivity,
                        error.message,
                        StringUtils.getString(R.string.localized_ui_317),
                        StringUtils.getString(R.string.MBCancel)
                    ) {
                        onReturnButtonClick(it)
                    }
                }
                else -> {
                    // Any other code shows the message as a toast, or nothing when the message is
                    // null.
                    error.message?.let {
                        AppHelper.showToast(it)
                    }
                }
            }
        } else {
            AnalyticsEvents.logEvent("MemberCenter_OrderCreateSuccess", "Success")
        }
    }

    /**
     * The click argument is ignored; the button always opens OrderActivity.
     */
    private fun onOrderButtonClick(action: Any?) {
        startActivity(Intent(mActivity, OrderActivity::class.java))
    }

    // 以当前订阅重新下单
    private fun onReturnButtonClick(action: Any?) {
        // Returns quietly when no package is selected or no subscription id was passed, so no
        // progress is shown.
        val plan = currentPackage ?: return
        val subscriptionId = currentSubscriptionId ?: return
        showProgress()
        // Set before the request so the recordQueryLive observer chooses between the order detail and
        // the success screen.
        renewable = plan.renewType != 0
        // The channel fallback is the same as in RenewPaymentAction.
        viewModel.changeSubscription(
            subscriptionId,
            plan.packId,
            plan.agentConfigId,
            adapter?.getSelectedPayment() ?: if (LocaleHelper.isNotChinese()) 5 else 0
        )
    }

    private fun handlePayResponse(result: Result<PayResponse>) {
        // Progress is hidden for every result, successes included. Only a failure with a non-null
        // message shows a toast.
        hideProgress()
        val throwable = result.exceptionOrNull() ?: return
        throwable.message?.let { AppHelper.showToast(it) }
    }

    /**
     * A failed response is ignored. Otherwise the channel list is stored, with null stored as an
     * empty list, and the payments and button are redrawn. Then pay is requested for the current
     * package and the selected channel.
     */
    private fun handlePaymentInfo(result: Result<PaymentResp>) {
        val resp = result.getOrNull() ?: return
        paymentTypes = resp.payment?.toMutableList() ?: ArrayList()
        refreshPrice()
        updatePayButton()
        val payment = adapter?.getSelectedPayment() ?: return
        val current = currentPackage ?: return
        pay(current.actualPrice, payment)
    }

    /**
     * Picks, in list order, the first config entry with page 3 among beans of type 1, 2, 3 or 5.
     * For example, from [type 4 with pages {3}, type 2 with pages {1, 3}], it takes type 2's
     * page-3 entry. Nothing is added when no entry matches.
     */
    private fun handleActivityConfig(result: Result<List<ActivityConfigBean>>) {
        val configs = result.getOrNull() ?: return
        if (CollectionUtils.isEmpty(configs)) return
        // The pair keeps its bean only for the filter; the bean itself is discarded here.
        val (_, config) = configs.asSequence()
            .filter { bean -> bean.type == 5 || bean.type == 3 || bean.type == 2 || bean.type == 1 }
            .flatMap { bean ->
                bean.config?.asSequence()?.map { dto -> bean to dto } ?: emptySequence()
            }
            .firstOrNull { (_, dto) -> dto.page == 3 } ?: return
        adapter?.addConfigItem(config, sceneType)
    }

    /**
     * Redraws the pay button with the returned package's prices only when its payment equals the
     * channel selected now. Responses for any other channel are dropped.
     */
    private fun handlePackage(result: Result<PackageBean>) {
        val item = result.getOrNull() ?: return
        val payment = adapter ?: return
        if (item.payment == payment.getSelectedPayment()) {
            updatePayButton(item)
        }
    }

    private fun loadData() {
        // Picks the first package synchronously, before any network result arrives.
        showPackages(packageList)
        viewModel.loadActivityPopup()
        // In limited mode, payment info is never loaded, so paymentTypes stays empty and
        // getPaymentTypes uses its fallbacks.
        if (!ModeHelper.isLimitedMode()) {
            viewModel.loadPayment()
        }
    }

    private fun initView() {
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(context)
        adapter = PackageListAdapter(callback = ::onFuncClick)
        viewBinding.viewRecycler.adapter = adapter
        viewBinding.viewRecycler.addItemDecoration(TopSpaceDecoration(20))

        // The header lists the packages; its selection callback is set in bindListeners.
        headerView = ServiceHeaderView(mActivity, null)
        adapter?.addHeaderView(headerView!!)

        // Inflated without attaching, because the adapter places it as a second header view. It
        // stays hidden until updateRenewHint meets a renewing package.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_layout_renew_hint, viewBinding.viewRecycler, false) as TextView
        footerView = view

        footerView?.setOnClickListener {
            AutoRenewalNoticeDialog.newInstance().show(childFragmentManager, "DialogAutoRenewalNotice")
        }

        footerView?.visibility = View.GONE
        adapter?.addHeaderView(footerView!!)
        adapter?.setEmptyView(R.layout.footer_layout_view)

        AnalyticsEvents.logEvent("MemberCenter_DetailPage_Show", "Show")
        AnalyticsEvents.trackMembershipCenterPageView(this, sceneType != 1)
        // tvDiscount receives the discount and discountDay values as arguments of the MBRnew
        // string.
        viewBinding.tvDiscount.visibility = booleanToVisibility(discountDay > 0)
        viewBinding.tvDiscount.text = StringUtils.getString(R.string.MBRnew, discount, discountDay)
        viewBinding.btnPay.alpha = 1f
        viewBinding.layoutPaypalPay.alpha = 1f
        // Builds the agreement checkbox text with two clickable spans, each opening a web page
        // with the language appended to its URL. The transparent highlight hides the tap highlight
        // on the spans.
        with(viewBinding) {
            cbAgree.highlightColor = ColorUtils.getColor(R.color.transparent)
            val span = SpanUtils.with(cbAgree)
                .append(StringUtils.getString(R.string.MBUAgree) + " ")
                .append(StringUtils.getString(R.string.MBVip) + " ")
                .setClickSpan(ColorUtils.getColor(R.color.color_3D75FF), false) {
                    val url = AppHelper.appendLangVersion(ConstantUrl.vipUrl)
                    WebActivity.startActivity(url, false)
                }

            span.append(StringUtils.getString(R.string.MBAnd) + " ")
                .append(StringUtils.getString(R.string.MBPBuy))
                .setClickSpan(ColorUtils.getColor(R.color.color_3D75FF), false) {
                    val url = AppHelper.appendLangVersion(ConstantUrl.autoRenewalUrl)
                    WebActivity.startActivity(url, false)
                }
            cbAgree.setButtonDrawable(R.drawable.ic_check_button)
            // The checkbox starts unchecked on every view creation, so a renewing purchase needs
            // it ticked or accepted through the dialog.
            cbAgree.isChecked = false
            span.create()
        }
    }

    /**
     * Only funcType 2 acts. It redraws the button and requests pay with the item's buttonId as the
     * payment type, using "0" as the amount when no package is selected.
     */
    private fun onFuncClick(item: FuncBean) {
        if (item.funcType == 2) {
            updatePayButton()
            pay(currentPackage?.actualPrice ?: "0", item.buttonId)
        }
    }

    /**
     * Recomputes the payment channels for the current package; does nothing while none is
     * selected.
     */
    private fun refreshPrice() {
        currentPackage?.let { item ->
            adapter?.setPayments(getPaymentTypes(item), getRenewTypeFlag(item))
        }
    }


    /**
     * Outside a Chinese locale, this forwards to viewModel.pay; in a Chinese locale it does
     * nothing.
     */
    private fun pay(amount: String, payType: Int) {
        if (LocaleHelper.isNotChinese()) {
            viewModel.pay(amount, payType)
        }
    }

    /**
     * && binds tighter than ||, so the action runs at once when the package is non-renewing
     * (renewType 0) or the box is checked. Otherwise a dialog shows, and its confirm ticks the box
     * and runs the action. With no package and an unchecked box, the dialog shows.
     */
    fun checkAgreementThen(successAction: () -> Unit) {
        if (currentPackage != null && currentPackage!!.renewType == 0 || viewBinding.cbAgree.isChecked) {
            successAction.invoke()
        } else {
            val dialog = AutoRenewalAgreementDialog.newInstance {
                viewBinding.cbAgree.isChecked = true
                successAction.invoke()
            }
            dialog.show(childFragmentManager, "DialogAutoRenewalAgreement")
        }
    }

    /**
     * The prompt shows only when the argument flag and the stored preference are both true. Both
     * are cleared as soon as the dialog shows, whatever the user picks, so it appears once. The
     * action runs only from the confirm callback.
     */
    private fun checkPhonePackage(successAction: () -> Unit) {
        if (showPhonePackage && PreferenceStore.getBoolean(
                "account_show_phone_package",
                true
            )
        ) {
            DeviceActionUtils.showConfirmDialog(
                mActivity,
                StringUtils.getString(R.string.MBEquip),
                StringUtils.getString(R.string.continue_purchase),
                null,
                null,
                false,
                null
            ) { successAction.invoke() }
            showPhonePackage = false
            PreferenceStore.putBoolean("account_show_phone_package", false)
        } else {
            successAction.invoke()
        }
    }

    /**
     * Returns 1 only for a renewing package in a Chinese locale, and null in every other case.
     */
    fun getRenewTypeFlag(item: PackageBean): Int? {
        return if (LocaleHelper.isNotChinese()) {
            null
        } else if (item.renewType != 0) {
            1
        } else {
            null
        }
    }

    /**
     * Works on a copy, so paymentTypes is never changed. In a Chinese locale with no channels, it
     * starts from [0, 1], then a renewing package drops 0 and keeps 1, giving [1]. A non-renewing
     * package with [1, 2] gets 0 put in front, giving [0, 1, 2]. Outside a Chinese locale an empty
     * list becomes [5, 3], with no filtering by renewType.
     */
    fun getPaymentTypes(item: PackageBean): List<Int> {
        val items = paymentTypes.ifEmpty {
            adapter?.getPayments() ?: emptyList()
        }.toMutableList()

        if (LocaleHelper.isNotChinese()) {
            if (items.isEmpty()) {
                items.add(5)
                items.add(3)
            }
            return items
        }

        if (items.isEmpty()) {
            items.add(0)
            items.add(1)
        }

        if (item.renewType != 0) {
            items.removeAll { it == 0 }
            if (!items.contains(1)) {
                items.add(1)
            }
        } else if (!items.contains(0)) {
            items.add(0, 0)
        }
        return items
    }

    // 选定
    fun selectPackage(item: PackageBean?) {
        // A null item clears the selection and returns without redrawing anything, so the views
        // keep the last package's state.
        currentPackage = item
        if (item == null) return
        // 选定渠道
        val payments = getPaymentTypes(item)
        // Rebuilds the list rows from the package, sceneType, the computed channels and the
        // adapter's current config.
        adapter?.setList(item.getPackageItemList(sceneType, payments.toMutableList(), adapter?.config))
        adapter?.setPayments(payments, getRenewTypeFlag(item))
        updatePayButton()
        // Choosing a package requests pay at once for the selected channel, which has an effect
        // only outside a Chinese locale.
        adapter?.getSelectedPayment()?.let {
            pay(item.actualPrice, it)
        }
        updateAgreeVisibility()
        updateRenewHint(item)
    }


    /**
     * An empty list hides all three pay controls. Otherwise the first package is selected and the
     * header is filled. The parameter shadows the field of the same name.
     */
    private fun showPackages(packageList: List<PackageBean>) {
        if (CollectionUtils.isEmpty(packageList)) {
            viewBinding.btnPay.visibility = View.GONE
            viewBinding.layoutPaypalPay.visibility = View.GONE
            viewBinding.tvPaypalFeeTips.visibility = View.GONE
        } else {
            selectPackage(packageList[0])
            headerView?.setData(packageList)
        }
    }

    /**
     * With no package selected, the toast stops the flow before any agreement dialog shows.
     */
    fun onPayClick() {
        AnalyticsEvents.track(
            if (CollectionUtils.isEmpty(devicePackList)) "MemberCenter_PayNow_Click" else "MemberCenter_RenewNow_Click"
        )
        AnalyticsEvents.trackPaymentButtonClick(sceneType != 1)
        if (currentPackage == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.MBNDev0))
            return
        }
        checkAgreementThen {
            checkPhonePackage(RenewPaymentAction())
        }
    }

    /**
     * The footer text is the price-unit string, plus the MBGBGT text only when firstPurchase is
     * true. Non-renewing or null packages hide the footer.
     */
    private fun updateRenewHint(item: PackageBean?) {
        if (item != null && item.renewType != 0) {
            footerView?.visibility = View.VISIBLE
            val p1 = StringUtils.getString(R.string.MBFrj, item.priceUnit)
            val p2 = if (item.firstPurchase == true) {
                StringUtils.getString(R.string.MBGBGT)
            } else {
                ""
            }
            footerView?.text = StringUtils.format("%s%s", p1, p2)
        } else {
            footerView?.visibility = View.GONE
        }
    }

    /**
     * Uses the same condition as checkAgreementThen, so the checkbox is hidden only when the
     * package is non-renewing, and stays visible when no package is selected.
     */
    fun updateAgreeVisibility() {
        if (currentPackage != null && currentPackage!!.renewType == 0) {
            viewBinding.cbAgree.visibility = View.GONE
        } else {
            viewBinding.cbAgree.visibility = View.VISIBLE
        }
    }

    /**
     * The price comes from the first non-null of feePackage.actualPayPrice,
     * currentPackage.actualPayPrice, currentPackage.actualPrice and "0". For example, with no
     * feePackage, a null actualPayPrice and an actualPrice of "9.99", it shows 9.99.
     */
    fun updatePayButton(
        feePackage: PackageBean? = null
    ) {
        // A selected payment of 5 shows the PayPal layout and fee tips instead of btnPay.
        val isPaypal = adapter?.getSelectedPayment() == 5
        val actuallyPrice = feePackage?.actualPayPrice ?: currentPackage?.actualPayPrice ?: currentPackage?.actualPrice ?: "0"
        val commission = feePackage?.commission ?: currentPackage?.commission
        with(viewBinding) {
            if (isPaypal) {
                btnPay.visibility = View.GONE
                layoutPaypalPay.visibility = View.VISIBLE
                tvPaypalFeeTips.visibility = View.VISIBLE
                if (!commission.isNullOrEmpty()) {
                    tvPaypalFeeTips.text = StringUtils.format("%s%s%s", AppHelper.getCurrencySymbol(0), actuallyPrice, StringUtils.getString(R.string.palay_fee3, commission))
                } else {
                    tvPaypalFeeTips.text = StringUtils.format("%s%s", AppHelper.getCurrencySymbol(0), actuallyPrice)
                }
            } else {
                btnPay.visibility = View.VISIBLE
                layoutPaypalPay.visibility = View.GONE
                tvPaypalFeeTips.visibility = View.GONE
                val str = StringUtils.getString(if (CollectionUtils.isEmpty(devicePackList)) R.string.MBNDev1 else R.string.MBRPay)
                // When a commission is present, the button gets two lines: the label with the
                // price at 20, and the fee text at 10.
                if (!commission.isNullOrEmpty()) {
                    val payText = SpanUtils.with(btnPay)
                        .append(StringUtils.format("%s %s%s", str, AppHelper.getCurrencySymbol(0), actuallyPrice))
                        .setFontSize(20, true)
                        .append("\n")
                        .append(StringUtils.getString(R.string.palay_fee3, commission))
                        .setFontSize(10, true)
                    payText.create()
                } else {
                    btnPay.text = StringUtils.format("%s %s%s", str, AppHelper.getCurrencySymbol(0), actuallyPrice)
                }
            }
        }
    }


    /**
     * Only the first nature entry's packageList is used; any further entries are ignored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // 来源Fragment传递过来的参数值：套餐列表，设备ID，设备套餐分类
            val packageListTemp: List<PackageListBean.SceneListDTO.DevicePackageListDTO.NatureListDTO> =
                GsonUtils.fromJson(
                    it.getString(PARAMETER_KEY1),
                    object : TypeToken<List<PackageListBean.SceneListDTO.DevicePackageListDTO.NatureListDTO>>() {}.type
                ) ?: ArrayList()
            devicePackList =
                GsonUtils.fromJson(it.getString(PARAMETER_KEY2), object : TypeToken<List<DevicePackAgeBean>>() {}.type)
                    ?: ArrayList()
            imei = it.getString(PARAMETER_KEY3)
            deviceId = it.getString(PARAMETER_KEY4)
            sceneType = it.getInt(PARAMETER_KEY5)
            showPhonePackage = it.getBoolean(PARAMETER_KEY6)
            discountDay = it.getInt(PARAMETER_KEY7)
            discount = it.getInt(PARAMETER_KEY8)
            autoSubscribe = it.getInt(PARAMETER_KEY9)
            if (CollectionUtils.isNotEmpty(packageListTemp)) {
                packageList = packageListTemp[0].packageList
            }
            entrySource = it.getString(PARAMETER_KEY10)
            currentSubscriptionId = it.getString(PARAMETER_KEY11)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come first: it creates the adapter and header that bindListeners and
        // loadData use. Observers are registered before loadData starts the requests.
        initView()
        bindListeners()
        observeViewModel()
        loadData()
    }

    private fun bindListeners() {
        headerView?.setOnViewCallBack { item, _ ->
            selectPackage(item)
        }
        viewBinding.btnPay.setOnClickListener {
            onPayClick()
        }
        viewBinding.layoutPaypalPay.setOnClickListener {
            // Paypal支付
            onPayClick()
        }
        PayHandlerFactory.forPayType(4, 3).attach(this)
    }
}
