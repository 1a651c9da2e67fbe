/*
 * Loads the device list for an optional id and publishes the whole result, success or failure, to
 * the view model.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class DeviceListV2Request(
    private val id: String?,
    private val appViewModel: AppViewModel,
) {
    suspend operator fun invoke(){
        val result = NetworkApi.getDeviceListV2(id)
        appViewModel.deviceList.value = result
    }
}
