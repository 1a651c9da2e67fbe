package com.valrevan.gps.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.base.finishPayCoroutine
import com.valrevan.gps.module.pay.ExtraServiceActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The pay and service prompts; the dialogs are DeviceActionUtils' message dialog.
 */
object DialogUtils {
    fun showMessageDialog(
        context: Context,
        title: String?,
        cancel: String?,
        confirm: String,
        content: String?,
        canceled: Boolean,
        confirmListener: OnValueListener<Any>?,
        cancelListener: OnValueListener<Any>?,
    ) = DeviceActionUtils.showMessageDialog(context, content, confirm, cancel, title, canceled, cancelListener, confirmListener)

    fun showTipDialog(context: Context, msg: String?, listener: () -> Unit) =
        DeviceActionUtils.showTipsDialog(context, msg, confirmListener = OnValueListener<Any> { listener() })

    /** Opens the function page of the given function type. */
    fun openFunction(activity: FragmentActivity?, funcType: Int) = ActivityManager.startFuncActivity(activity, funcType)

    fun toPurchase(activity: FragmentActivity?, funcType: Int) = ActivityManager.startFuncActivity(activity, funcType)

    /** The service packages of the nature type, for the device id when given. */
    fun openPage(natureType: String, deviceId: String?) =
        ExtraServiceActivity.startActivity(deviceId, natureType.toIntOrNull() ?: 0)

    @JvmStatic
    fun showBuyDialog(natureType: String, deviceId: String?) {
        val context = ActivityUtils.getTopActivity() ?: return
        DeviceActionUtils.showMessageDialog(
            context,
            StringUtils.getString(R.string.txt_service_not_open),
            StringUtils.getString(R.string.txt_buy_now),
            confirmListener = OnValueListener<Any> { openPage(natureType, deviceId) },
        )
    }

    fun showServiceExpiredDialog(context: Context) = DeviceActionUtils.showMessageDialog(
        context,
        StringUtils.getString(R.string.serviced_out),
        StringUtils.getString(R.string.txt_buy_now),
    )

    /**
     * Tells that the order's payment did not go through; the order stays unpaid. Shown once the
     * paying page has closed, over the page beneath it.
     */
    fun showPayResultDialog(tradeNo: String) {
        Handler(Looper.getMainLooper()).post {
            ActivityUtils.getTopActivity()?.let {
                DeviceActionUtils.showTipsDialog(it, StringUtils.getString(R.string.payment_failed), cancel = null)
            }
        }
    }

    /** Closes an unpaid order on the server. */
    @OptIn(DelicateCoroutinesApi::class)
    fun cancelOrder(busTradeNo: String) {
        GlobalScope.launch { finishPayCoroutine(busTradeNo) }
    }

    fun recordFuncClick(page: String?, funcType: Int) = AnalyticsEvents.trackFunctionClick(funcType, null)
}
