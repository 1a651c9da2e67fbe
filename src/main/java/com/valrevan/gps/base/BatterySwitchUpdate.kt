/*
 * Updates a friend's battery switch and stores the Result in dataUserLive, showing the error
 * message as a toast on failure.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

suspend fun AppViewModel.batterySwitchUpdate(isOpen: Boolean, friendId: String) {
    val params = hashMapOf<String, Any>()
    // This 110 matches the code that batterySwitchQuery sends.
    params["alarmType"] = 110
    params["isOpen"] = isOpen
    params["friendId"] = friendId

    val result = NetworkApi.updateBatterySwitch(params)
    result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
    dataUserLive.value = result
}
