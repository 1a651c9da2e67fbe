package com.valrevan.gps.util

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.listener.OnValueListener

/**
 * Confirmation dialogs in DeviceActionUtils' message dialog.
 */
object DialogHelper {
    /** The service-not-open prompt; action runs when the user goes on to buy. */
    fun show(context: Context, action: () -> Unit) = showConfirmDialog(
        context,
        StringUtils.getString(R.string.txt_service_not_open),
        StringUtils.getString(R.string.txt_buy_now),
        action = action,
    )

    /** Tells that the shown device has changed to the given one; action runs on confirm. */
    fun showDeviceChanged(context: Context, device: Device?, action: () -> Unit) =
        showConfirmDialog(context, device?.machineName, action = action)

    fun showConfirmDialog(
        context: Context,
        content: String?,
        confirm: String = StringUtils.getString(R.string.confirm),
        cancel: String? = StringUtils.getString(R.string.cancel),
        title: String? = StringUtils.getString(2131889064),
        canceled: Boolean = true,
        cancelListener: OnValueListener<*>? = null,
        action: () -> Unit,
    ) = DeviceActionUtils.showMessageDialog(
        context, content, confirm, cancel, title, canceled, cancelListener, OnValueListener<Any> { action() },
    )
}
