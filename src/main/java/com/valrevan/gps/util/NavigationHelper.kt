package com.valrevan.gps.util

import android.content.Context
import com.valrevan.gps.persistence.AppStore

object NavigationHelper {
    /** Opens the current device's function page of funcType. */
    fun navigate(context: Context?, funcType: Int) = DeviceActionUtils.handleDeviceFunction(funcType, AppStore.currentDevice)
}
