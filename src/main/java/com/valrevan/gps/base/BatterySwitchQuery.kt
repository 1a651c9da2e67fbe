/*
 * Queries the battery switch for friendId and stores the response in pushInfoLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

// ========== 告警开关相关 ==========

suspend fun AppViewModel.batterySwitchQuery(friendId: String) {
    val result = NetworkApi.queryBatterySwitch(110, friendId)
    pushInfoLiveData.value = result
}
