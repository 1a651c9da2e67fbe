/*
 * Shows one order's details, fetched by its trade number through AppViewModel. start puts the
 * trade number and an optional status into the intent extras. onCreate shows that status at once,
 * observes the order-detail LiveData and then asks the view model to query the order. On success
 * showOrder fills every field and overwrites the status with the server's; on failure a toast
 * shows the error message.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Order
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.databinding.ActivityOrderDetailBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.payTypeName

/**
 * One order as the server holds it: trade number, package, price, payment way, time and status.
 * The status comes from the server only; the list's status, when given, shows until it answers.
 */
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    private val viewModel by viewModels<AppViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.viewRefund.visibility = View.GONE
        // A status passed by the caller fills the status line before the query answers; without
        // one the line keeps the layout's text until then.
        intent.getStringExtra("parameter_key1")?.let { showStatus(it) }
        // The observer is in place before queryOrderInfo below is called, so the answer to that
        // query reaches it.
        viewModel.getOrderDetailLiveData().observe(this) { result ->
            result.onSuccess { showOrder(it) }
            // A failure whose message is null returns from the observer without a toast.
            result.onFailure { AppHelper.showToast(it.message ?: return@observe) }
        }
        // Without a trade number no query is sent, and only the passed status, if any, is shown.
        intent.getStringExtra("parameter_key0")?.let { viewModel.queryOrderInfo(it) }
    }

    private fun showOrder(order: Order) {
        with(viewBinding) {
            tvTradeNoContent.text = order.outTradeNo
            tvNameContent.text = order.packageName
            // Price and amount show the same string: the pay type's currency symbol followed by
            // the paid price, or "-" when the server sent none. For example, a symbol "$" and a
            // price "9.99" give "$9.99", and a null price gives "$-".
            val price = AppHelper.getCurrencySymbol(order.payType) + (order.actualPayPrice ?: "-")
            tvPriceContent.text = price
            tvAmountContent.text = price
            tvPayWayContent.text = order.payType.payTypeName()
            tvCreateTimeContent.text = DateUtils.convertUtcDateTimeToLocal(order.orderCreateTime)
        }
        showStatus(order.orderStatus)
    }

    private fun showStatus(orderStatus: String) {
        // A status missing from the name map shows "-"; the color is looked up separately from the
        // same status string.
        viewBinding.tvStatus.text = StatusText.getPlanTypeNames()[orderStatus] ?: "-"
        viewBinding.tvStatus.setTextColor(StatusText.getOrderStatusColor(orderStatus))
    }

    companion object {
        @JvmStatic
        fun start(outTradeNo: String?, orderStatus: String? = null) {
            // Either value may be null; getStringExtra then returns null for it, and onCreate
            // skips that step.
            ActivityUtils.startActivity(
                bundleOf("parameter_key0" to outTradeNo, "parameter_key1" to orderStatus),
                OrderDetailActivity::class.java
            )
        }
    }
}
