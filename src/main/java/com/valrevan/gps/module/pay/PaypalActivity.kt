/*
 * Runs a PayPal web checkout from a 1×1-pixel window pinned to the top-left corner. setupPayment
 * reads both trade numbers, builds payPalClient from PaymentConfig and passes outTradeNo to
 * payPalClient.e; an a.a_2 result in its callback ends the screen with code 2. Results that come
 * back in an Intent are read by handleIntent, from both onNewIntent and onResume, and turned into
 * a toast and a result code. finishWithMessage opens PaypalSuccessActivity with busTradeNo only
 * for code 1, then always finishes.
 */
package com.valrevan.gps.module.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.StringUtils
import com.paypal.android.paypalwebpayments.a
import com.paypal.android.paypalwebpayments.b
import com.paypal.android.paypalwebpayments.c
import com.paypal.android.paypalwebpayments.d
import com.paypal.android.paypalwebpayments.e
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.constant.PaymentConfig
import com.valrevan.gps.databinding.ActivityPaypalBinding
import com.valrevan.gps.util.AppHelper

/**
 * PayPal收银台
 */
class PaypalActivity : BaseActivity<ActivityPaypalBinding>() {
    private var busTradeNo: String? = null
    private var outTradeNo: String? = null
    /**
     * Created in setupPayment; while it is null, handleIntent's when falls to the empty else
     * branch.
     */
    private var payPalClient: b? = null

    // PayPal - Activity宽高 - 1像素
    private fun initView() {
        val lp: WindowManager.LayoutParams = window.attributes
        lp.x = 0
        lp.y = 0
        lp.height = 1
        lp.width = 1
        // The changed attributes take effect only when assigned back to the window.
        window.attributes = lp
        // 手动设置为左上角
        window.setGravity(Gravity.TOP or Gravity.LEFT)
    }

    // 请求Paypal-收银台
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupPayment()
    }

    // 接收调起PayPal-onResume之前，初始化节点
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // onResume runs after this; because a matched result clears the intent, that onResume then
        // finds null and skips it.
        setIntent(newIntent)
        handleIntent(newIntent)
    }

    // 调起PayPal(拿不到初始化节点,手动调用handleIntent)
    override fun onResume() {
        super.onResume()
        // An Intent that handleIntent does not match stays in place and is checked again on every
        // later resume.
        intent?.let { intent->
            handleIntent(intent)
        }
    }

    // 返回PayPal-支付的状态
    fun handleIntent(intent: Intent) {
        // Each matched branch clears the activity's Intent before finishing, so the same result is
        // not handled a second time; the branches pass codes 1, 2 and 3 in that order.
        when (val paypalResult = payPalClient?.c(intent)) {
            is c.d -> {// 支付完成
                setIntent(null)
                val msg = StringUtils.getString(R.string.payment_complete)
                finishWithMessage(msg, 1)
            }
            is c.b -> {// 支付失败
                setIntent(null)
                // Falls back to the payment_failed string when the error gives no localized
                // message.
                val msg = paypalResult.a().localizedMessage
                    ?: StringUtils.getString(R.string.payment_failed)
                finishWithMessage(msg, 2)
            }
            is c.a -> {// 支付取消
                setIntent(null)
                val msg = StringUtils.getString(R.string.payment_canceled)
                finishWithMessage(msg, 3)
            }
            else -> {

            }
        }
    }

    fun finishWithMessage(msg: String, code: Int) {
        // The toast is skipped once the activity is finishing, for example on a second call after
        // finish() has run.
        if (!isFinishing) AppHelper.showToast(msg)
        // 支付成功 -> 成功页
        if (code == 1) {
            PaypalSuccessActivity.start(this, busTradeNo)
        }
        finish()
    }

    // 设置PayPal配置信息
    fun setupPayment() {
        // Keys are swapped against start()'s parameter order: parameter_key0 holds outTradeNo and
        // parameter_key1 holds busTradeNo.
        outTradeNo = intent.getStringExtra("parameter_key0")
        busTradeNo = intent.getStringExtra("parameter_key1")
        val clientId = PaymentConfig.clientId
        val environment = PaymentConfig.environment
        val config = com.paypal.android.corepayments.d(clientId, environment)
        payPalClient = b(this.application, config, "com.valrevan.gps")
        // A null outTradeNo is sent as an empty string; in the callback, only an a.a_2 result is
        // acted on and every other result is ignored.
        payPalClient?.e(
            this,
            e(outTradeNo.orEmpty(), d.PAYPAL)
        ) { result: a ->
            if (result is a.a_2) { // 调用PayPal失败
                val msg = result.a().localizedMessage
                    ?: StringUtils.getString(R.string.payment_failed)
                finishWithMessage(msg, 2)
            }
        }
    }

    companion object {
        /**
         * Stores outTradeNo under parameter_key0 and busTradeNo under parameter_key1, the keys
         * setupPayment reads.
         */
        fun start(context: Context, busTradeNo: String, outTradeNo: String) {
            context.startActivity(Intent(context, PaypalActivity::class.java).apply {
                putExtra("parameter_key0", outTradeNo)
                putExtra("parameter_key1", busTradeNo)
            })
        }
    }
}
