/*
 * Turns the shared-device alarm on or off, toasts any failure message, then publishes the result
 * to saveResult3 whether or not it succeeded.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

/**
 * 开启或关闭共享设备的报警
 */
suspend fun AppViewModel.sharedAlarmSwitchCoroutine2(isOpen: Boolean) {
    val params = HashMap<String, @JvmSuppressWildcards Any>()
    params["isOpen"] = isOpen
    val result = NetworkApi.updateSharedDeviceAlarmSwitch(params)
    result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
    saveResult3.value = result
}
