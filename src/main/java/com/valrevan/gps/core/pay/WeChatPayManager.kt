/*
 * Launches a WeChat payment or signing request and routes the matching response back to the
 * caller. startWeChatPay replaces any earlier task, stores the new one in current and ties it to
 * the activity lifecycle. handleWeChatResponse filters responses against current and calls finish,
 * which clears current before notifying, so each task reports a result at most once.
 */
package com.valrevan.gps.core.pay

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.OnDataListener
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.WeChatHelper
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * Tracks the WeChat payment in progress. Each launch is wrapped in a PayTask2 tied to the
 * launching activity's lifecycle; a response is matched against it by type and, when the
 * response carries one, by transaction.
 */
object WeChatPayManager {
    private var current: PayTask2? = null

    @JvmStatic
    fun startWeChatPay(
        activity: Activity?,
        resp: PayResponse,
        callback: OnDataListener<Boolean>?,
    ) {
        // An earlier unfinished task is dropped without its callback being called, so only the
        // newest launch can be answered.
        current?.release()
        current = null
        val fragmentActivity = activity as? FragmentActivity
        if (fragmentActivity == null || fragmentActivity.isFinishing || fragmentActivity.isDestroyed) {
            callback?.onData(false);
            return
        }

        // A response naming a mini program username or path counts as signing, which changes the
        // response type that handleWeChatResponse expects.
        val signing = !resp.miniprogramUsername.isNullOrEmpty() || !resp.miniprogramPath.isNullOrEmpty()
        val task = PayTask2(fragmentActivity, resp.busTradeNo, callback, signing)
        current = task
        // Released when the launching activity is destroyed.
        fragmentActivity.lifecycle.addObserver(task.lifecycleObserver)

        try {
            // A false return from WeChatHelper.pay is handled like an exception: the task finishes
            // with false.
            if (!WeChatHelper.pay(activity, resp)) task.finish(false)
        } catch (e: Exception) {
            com.apkfuns.logutils.LogUtils.e("Unable to launch WeChat payment: ${e.javaClass.simpleName}")
            task.finish(false)
        }
    }

    @JvmStatic
    fun handleWeChatResponse(resp: BaseResp) {
        val task = current ?: return
        // Signing goes through a mini program and answers with type 19, a plain payment with type 5.
        val expectedType = if (task.signing) 19 else 5
        if (resp.type != expectedType) return

        val transaction = resp.transaction
        // A response without a transaction is accepted by its type alone. One that has a
        // transaction must equal busTradeNo: for example, transaction "A1" against busTradeNo "A2"
        // is ignored and the task keeps waiting.
        if (!transaction.isNullOrEmpty() && resp.transaction != task.busTradeNo) return

        com.apkfuns.logutils.LogUtils.i("WeChat payment return: type=${resp.type}, errCode=${resp.errCode}")
        val success = when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> true
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                AppHelper.showToast(StringUtils.getString(R.string.cancel_pay))
                false
            }

            else -> {
                AppHelper.showToast(StringUtils.getString(R.string.pay_fail))
                false
            }
        }
        task.finish(success)
    }

    class PayTask2(
        private val activity: FragmentActivity,
        val busTradeNo: String,
        private var callback: OnDataListener<Boolean>?,
        val signing: Boolean,
    ) {
        fun finish(ok: Boolean) {
            // Replaced or destroyed tasks return here, so a late response cannot reach their
            // callback.
            if (current !== this) return
            // The callback is captured first because release sets it to null.
            val cb = callback
            current = null
            release()
            XEventBus.post("event_pay_result", ok)
            cb?.onData(ok)
        }

        fun release() {
            activity.lifecycle.removeObserver(lifecycleObserver)
            callback = null
        }

        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // On destroy the task is dropped without notifying anyone, so no callback
                    // reaches a dead activity.
                    release(); if (current === this) current = null
                }

                else -> {}
            }
        }
    }
}
