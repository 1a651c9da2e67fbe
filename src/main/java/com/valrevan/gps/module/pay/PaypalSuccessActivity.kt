/*
 * Shows the PayPal payment-success summary for one trade number. onCreate reads busTradeNo from
 * the Intent, wires the two buttons and observes orderLiveData. Only then, if the number is
 * present, does it call cancelBusTrade and then payBusTrade on AppViewModel. Each non-null order
 * fills the charge, price, pay-type and package-name texts from string resources that take one
 * order field each.
 */
package com.valrevan.gps.module.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivitySuccessPaypalBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.formatPrice
import com.valrevan.gps.util.payTypeName

class PaypalSuccessActivity : BaseActivity<ActivitySuccessPaypalBinding>() {

    private val viewModel by viewModels<AppViewModel>()
    /**
     * Null when the launcher passes null; loadOrder then makes no request and the texts keep their
     * layout values.
     */
    private var busTradeNo: String? = null

    private fun initIntent() {
        busTradeNo = intent.getStringExtra("parameter_key0")
    }

    private fun initObserve() {
        // 接口返回数据
        viewModel.orderLiveData.observe(this) {
            it.getOrNull()?.let { order ->
                with(viewBinding) {
                    tvCharge.text = StringUtils.getString(R.string.help_refund_way, order.charge)
                    tvPrice.text = formatPrice(order.actualPayPrice, 0, "$")
                    tvPayWay.text =
                        StringUtils.getString(R.string.common_withdraw_way, payTypeName(order.payType))
                    tvName.text =
                        StringUtils.getString(R.string.module_vehicle_package, order.packageName)
                }
            }
        }
    }

    private fun initView() {
        with(viewBinding) {
            btnOrder.setOnClickListener {
                // Opens OrderActivity and finishes this screen, so pressing back from the order
                // list does not return here.
                startActivity(Intent(this@PaypalSuccessActivity, OrderActivity::class.java))
                finish()
            }
            btnReturn.setOnClickListener {
                // Unlike btnOrder, this handler does not call finish() itself.
                MainActivity.start()
            }
        }
    }

    private fun loadOrder() {
        busTradeNo?.let {
            // Both calls run in this order, and only when busTradeNo is non-null.
            viewModel.cancelBusTrade(it)
            viewModel.payBusTrade(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        // The observer is attached before loadOrder starts the requests.
        initObserve()
        loadOrder()
    }

    companion object {
        fun start(context: Context, busTradeNo: String?) {
            // busTradeNo may be null; it goes under parameter_key0, the key initIntent reads.
            context.startActivity(Intent(context, PaypalSuccessActivity::class.java).apply {
                putExtra("parameter_key0", busTradeNo)
            })
        }
    }
}
