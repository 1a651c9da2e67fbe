/*
 * Loads the status list for a possibly null device id into groupList.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.loadAllCarStatus(deviceId: String?) {
    groupList.value = NetworkApi.getAllCarStatus(deviceId)
}
