/*
 * Shows a payment-success screen for one trade number taken from an Intent extra. onCreate reads
 * the extra, asks AppViewModel to run payBusTrade and loadComments, and then observes two LiveData
 * sources. Each order from orderLiveData fills the price and package name, and the result from
 * getComment() decides whether CommentDialog is shown. The order button opens the order detail for
 * the stored trade number and the return button only closes the screen.
 */
package com.valrevan.gps.module.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPaySuccessBinding

class PaySuccessActivity : BaseActivity<ActivityPaySuccessBinding>() {

    /**
     * Set only when the Intent carries the extra; if it stays null, a tap on the order button does
     * nothing.
     */
    private var busTradeNo: String? = null
    private val viewModel by viewModels<AppViewModel>()

    private fun initObserve() {
        viewModel.orderLiveData.observe(this) {
            it.getOrNull()?.let { order ->
                SpanUtils.with(viewBinding.tvPrice)
                    .append("¥")
                    .setFontSize(16, true)
                    .append(order.amount)
                    .create()
                viewBinding.tvName.text = StringUtils.format(
                    StringUtils.getString(R.string.module_vehicle_package), order.packageName
                )
            }
        }
        viewModel.getComment().observe(this) {
            it.getOrNull()?.let { resp ->
                if (resp.comment == 1) {
                    // Shown only when comment equals 1; showNow commits the dialog straight away
                    // under the tag DialogComment.
                    CommentDialog().showNow(supportFragmentManager, "DialogComment")
                }
            }
        }
    }

    private fun initView() {
        viewBinding.btnOrder.setOnClickListener {
            busTradeNo?.let {
                OrderDetailActivity.start(it)
                finish()
            }
        }
        viewBinding.btnReturn.setOnClickListener {
            finish()
        }
    }

    private fun loadBusTradeNo() {
        // Both requests start only when the extra is non-null, so without it the screen keeps its
        // layout defaults.
        intent.getStringExtra("parameter_key0")?.let {
            busTradeNo = it
            viewModel.payBusTrade(it)
            viewModel.loadComments()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadBusTradeNo()
        // Observers are attached after the requests start; LiveData still gives a newly active
        // observer its latest value.
        initObserve()
        initView()
    }

    companion object {
        fun start(context: Context, busTradeNo: String?) {
            context.startActivity(Intent(context, PaySuccessActivity::class.java).apply {
                putExtra("parameter_key0", busTradeNo)
            })
        }
    }
}
