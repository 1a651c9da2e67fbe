/*
 * Shows one page-by-page list of orders, filtered by an optional status taken from the fragment
 * arguments, and lets the user pay an order through a Stripe payment sheet. Refresh, load-more and
 * onResume set pageNumber and then call loadOrders, and orderListLiveData either replaces or
 * appends rows depending on that same pageNumber, so the page has to be set before each request.
 * Tapping a row's price opens PayDialog, whose confirm button stores pendingTradeNo and asks the
 * view model to pay. A payLive response for platform 4 presents the sheet, and the sheet's result
 * callback reaches showPayMessage, which finishes the host activity on completion only when
 * pendingTradeNo is set.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.d0
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.PayDialog
import com.valrevan.gps.bean.Order
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.databinding.FragmentOrderBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.widget.CountDownTextView
import com.valrevan.gps.widget.SpaceItemDecoration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import java.text.ParseException

class OrderListFragment : BaseFragment<FragmentOrderBinding>() {

    /**
     * Status filter read in onCreate and passed unchanged, possibly null, to every loadOrders
     * request.
     */
    private var orderStatus: String? = null
    private var adapter: OrderAdapter? = null
    /**
     * Page to request next, counting from 1. Page 1 results replace the list and higher pages
     * append to it.
     */
    private var pageNumber: Int = 1
    private var paymentSheet: PaymentSheet? = null
    // busTradeNo of the order being paid
    private var pendingTradeNo: String? = null

    private val viewModel by viewModels<AppViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(orderStatus: String? = null) =
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate, or orderStatus stays null and
                    // the list is unfiltered.
                    putString("parameter_key1", orderStatus)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderStatus = it.getString("parameter_key1")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the fragment comes back to the foreground, so rows
        // changed on another screen show their new state.
        pageNumber = 1
        loadOrders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeViewModel()
        bindListeners()
        // Stripe's PaymentSheet registers for an activity result when it is constructed, so it is
        // created here while the fragment is still being set up rather than when a payment starts.
        initPaymentSheet()
    }

    private fun setupRecycler() {
        val binding = viewBinding
        binding.root.setRefreshHeader(ClassicsHeader(mActivity))
        binding.root.setRefreshFooter(ClassicsFooter(mActivity))
        adapter = OrderAdapter(null)
        binding.viewRecycler.layoutManager = LinearLayoutManager(mActivity)
        binding.viewRecycler.addItemDecoration(SpaceItemDecoration(0, 0, 0, 16))
        binding.viewRecycler.adapter = adapter
        adapter?.setEmptyView(R.layout.empty_view)
    }

    private fun observeViewModel() {
        viewModel.recordQueryLive.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            // LiveData hands its last value to each new observer, so the result is cleared to keep
            // it from opening the success screen again when the view is recreated.
            viewModel.recordQueryLive.value = null
            if (result.isPaid) {
                PaySuccessActivity.start(mActivity, result.busTradeNo)
            }
        }
        viewModel.payLive.observe(viewLifecycleOwner) { result ->
            result.onSuccess { resp ->
                when (resp.platform) {
                    // Only platform 4 is handled. Any other platform value produces no payment UI.
                    // qrUrl is passed as the payment intent's client secret.
                    4 -> { // Stripe
                        paymentSheet?.presentWithPaymentIntent(
                            resp.qrUrl,
                            PaymentSheet.Configuration(
                                getString(com.mobile.auth.R.string.app_name),
                                buildCustomerConfiguration(resp.customerId, resp.ephemeralKey)
                            )
                        )
                    }
                }
            }
            result.onFailure { AppHelper.showToast(it.message ?: return@observe) }
        }
        viewModel.orderListLiveData.observe(viewLifecycleOwner) { result ->
            viewBinding.root.finishRefresh()
            viewBinding.root.finishLoadMore()
            result.onSuccess { datas ->
                if (pageNumber == 1) adapter?.setList(datas) else adapter?.addData(datas)
                // A full page has 20 rows. A shorter page, say 7 rows, turns load-more off because
                // no further page is expected.
                viewBinding.root.setEnableLoadMore(datas.size == 20)
            }
            result.onFailure {
                // Undoes the load-more increment so the next attempt asks for the same page. For
                // example, if page 3 fails, pageNumber drops back to 2, and the next load-more
                // requests 3 again.
                if (pageNumber > 1) pageNumber--
                AppHelper.showToast(it.message ?: return@observe)
            }
        }
    }

    private fun bindListeners() {
        val binding = viewBinding
        binding.root.setEnableLoadMore(true)
        binding.root.setOnLoadMoreListener {
            pageNumber++
            loadOrders()
        }
        binding.root.setOnRefreshListener {
            pageNumber = 1
            loadOrders()
        }

        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as Order
            OrderDetailActivity.start(item.outTradeNo, item.orderStatus)
        }

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as Order
            when (view.id) {
                // The llPrice child click only fires because the adapter registers that view id in
                // its init block.
                R.id.llPrice -> showPayDialog(item.outTradeNo, item.payType)
            }
        }
    }

    fun initPaymentSheet() {
        paymentSheet = PaymentSheet(this) { result ->
            when (result) {
                is PaymentSheetResult.Completed ->
                    showPayMessage(d0.c(R.string.payment_complete))
                is PaymentSheetResult.Canceled ->
                    showPayMessage(d0.c(R.string.payment_canceled))
                is PaymentSheetResult.Failed ->
                    showPayMessage(result.error.localizedMessage ?: d0.c(R.string.payment_failed))
            }
        }
    }

    private fun loadOrders() {
        viewModel.loadOrders(orderStatus, pageNumber)
    }

    fun buildCustomerConfiguration(customerId: String?, customerEphemeralKeySecret: String?): PaymentSheet.CustomerConfiguration? {
        // Customer settings are built only when both values are non-empty. Otherwise null is
        // returned and the sheet runs without a saved customer.
        return if (!TextUtils.isEmpty(customerId) && !TextUtils.isEmpty(customerEphemeralKeySecret))
            PaymentSheet.CustomerConfiguration(customerId!!, customerEphemeralKeySecret!!) else null
    }

    /**
     * Show payment result message.
     * If a payment was started from this list, the host activity is closed on success;
     * the pending trade number is cleared in every case.
     */
    fun showPayMessage(msg: String) {
        com.apkfuns.logutils.LogUtils.e("支付结果: $msg")
        ToastUtils.showShort(msg)
        if (pendingTradeNo != null) {
            // Success is detected by comparing the message text with the payment_complete string,
            // so this check depends on initPaymentSheet passing that exact string for Completed.
            if (msg == d0.c(R.string.payment_complete)) {
                mActivity.finish()  // close current page after successful payment
            }
            pendingTradeNo = null
        }
    }

    fun showPayDialog(busTradeNo: String, payType: Int) {
        PayDialog(requireContext())
            .setPayType(payType)
            .setCanceledOnTouch(false)
            .setCancel(StringUtils.getString(com.stripe.android.payments.R.string.cancel))
            .setConfirm(StringUtils.getString(R.string.payment)) {
                // Set before the request so the later sheet result can tell that the payment was
                // started from this list.
                pendingTradeNo = busTradeNo
                viewModel.payBusTrade(busTradeNo, payType)
            }
            .show()
    }

    /**
     * Each Order's item type picks the row layout. Type 1 rows show a status, and type 2 rows show
     * a tappable price and a countdown.
     */
    class OrderAdapter(data: MutableList<Order>?) : BaseMultiItemQuickAdapter<Order, BaseViewHolder>(data) {
        init {
            addItemType(1, R.layout.layout_order_item)
            addItemType(2, R.layout.layout_order_item2)
            addChildClickViewIds(R.id.llPrice)
        }

        override fun convert(holder: BaseViewHolder, item: Order) {
            when (holder.itemViewType) {
                1 -> {
                    holder.setText(R.id.tvName, item.packageName)
                    holder.setText(R.id.tvTime, DateUtils.convertUtcDateTimeToLocal(item.orderCreateTime))
                    holder.setText(R.id.tvPrice, StringUtils.format("%s%s", AppHelper.getCurrencySymbol(item.payType), item.actualPayPrice))
                    // A refund status text, when there is one, takes precedence over the order
                    // status text. An order status without a name shows "-".
                    var statusStr = StatusText.getRefundStatusText(item.refundStatus)
                    if (statusStr == null) {
                        statusStr = StatusText.getPlanTypeNames()[item.orderStatus] ?: "-"
                    }
                    holder.setText(R.id.tvStatus, statusStr)
                    var color = StatusText.getRefundStatusColor(item.refundStatus)
                    // Colour follows the same precedence: the refund colour if there is one,
                    // otherwise the order-status colour.
                    if (color == null) color = StatusText.getOrderStatusColor(item.orderStatus)
                    holder.setTextColor(R.id.tvStatus, color)
                }
                2 -> {
                    holder.setText(R.id.tvName, item.packageName)
                    holder.setText(R.id.tvTime, DateUtils.convertUtcDateTimeToLocal(item.orderCreateTime))
                    val view = holder.getView<TextView>(R.id.llPrice)
                    // Builds the price cell as a 12sp badge prefix followed by the currency symbol
                    // and the amount.
                    SpanUtils.with(view)
                        .append(StringUtils.getString(R.string.left_badge, ""))
                        .setFontSize(12, true)
                        .append(StringUtils.format("%s%s", AppHelper.getCurrencySymbol(item.payType), item.actualPayPrice))
                        .create()
                    // The creation time is converted from UTC to local time and then to epoch
                    // millis, which is the start point for the payment deadline.
                    val orderData = TimeUtils.string2Millis(DateUtils.convertUtcDateTimeToLocal(item.orderCreateTime))
                    startCountDown(orderData, item.prescription, holder)
                }
            }
        }

        fun startCountDown(startDate: Long, prescription: Long, helper: BaseViewHolder) {
            try {
                // prescription is a count of seconds. For example, an order created at 10:00:00
                // with prescription 900 has a deadline of 10:15:00, and at 10:05:00 diff is 600000
                // ms.
                val targetTime = startDate + prescription * 1000
                val currentTime = System.currentTimeMillis()
                val diff = targetTime - currentTime
                // Once the target time has passed, no countdown is started, and a recycled row's
                // count for another order is stopped and cleared.
                if (diff <= 0) {
                    helper.getView<CountDownTextView>(R.id.countDownTime).apply { startCountDown(0); text = "" }
                    return
                }
                // Whole seconds left, truncated. For example, a diff of 600999 ms gives 600 s.
                val validTimeSeconds = (diff / 1000)
                val tv = helper.getView<CountDownTextView>(R.id.countDownTime)
                // Rows are recycled, so every setting is applied again here. The tick listener
                // redraws the text each second as the label followed by the formatted time.
                tv.setNormalText("")
                    .setCountDownTextSize(20)
                    .setCloseKeepCountDown(false)
                    .setCountDownClickable(false)
                    .setShowFormatTime(true)
                    .setOnCountDownTickListener { days, time, textView ->
                        SpanUtils.with(textView)
                            .append(StringUtils.getString(R.string.order_label))
                            .append(' '.toString())
                            .append(time)
                            .setFontSize(16, true)
                            .appendSpace(3)
                            .create()
                    }
                    .setOnCountDownFinishListener { }
                // Starting the countdown again on the same view replaces any count left from the
                // order this row showed before.
                tv.startCountDown(validTimeSeconds)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }
}
