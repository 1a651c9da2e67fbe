package com.valrevan.gps.util

import android.content.Context
import com.valrevan.gps.bean.Device
import com.valrevan.gps.persistence.AppStore

object DeviceCheckUtil {
    /** Runs action when the device's (by default the current device's) service allows it. */
    fun checkAndRun(context: Context, device: Device? = AppStore.currentDevice, action: () -> Unit) =
        DeviceActionUtils.ensureServiceActive(context, device, action)
}
