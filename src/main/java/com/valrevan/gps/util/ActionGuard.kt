package com.valrevan.gps.util

import android.content.Context
import com.valrevan.gps.bean.Device
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.persistence.AppStore

/**
 * The pet detail page's buttons: each runs only when the device's service (or bought function)
 * allows it.
 */
object ActionGuard {
    fun guard(context: Context, device: Device?, action: () -> Unit) =
        DeviceActionUtils.ensureServiceActive(context, device, action)

    /** With checkEquity, the function funcType must have been bought for the device. */
    fun guardAction(context: Context, device: Device?, checkEquity: Boolean, funcType: Int, action: () -> Unit) {
        if (checkEquity) DeviceActionUtils.checkDeviceEquity(device, funcType.toString(), action) else guard(context, device, action)
    }

    fun startForResult(context: Context, funcType: Int) =
        DeviceActionUtils.handleDeviceFunction(funcType, AppStore.currentDevice)

    fun startAction(context: Context, device: Device?) = ExtraServiceActivity.startActivity(device?.deviceId)
}
