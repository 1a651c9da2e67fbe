package com.valrevan.gps.util

import android.content.Context
import com.valrevan.gps.bean.Device

/**
 * Runs an action when the device's service allows it, else offers the service.
 */
object ServiceChecker {
    fun doOrSubscribe(context: Context, device: Device?, action: () -> Unit) =
        DeviceActionUtils.ensureServiceActive(context, device, action)

    fun showSubscribeDialog(context: Context, action: () -> Unit) = DialogHelper.show(context, action)
}
