/*
 * Applies an equity action of the given type to a device, shows any error message as a toast, then
 * publishes the result as benefit data.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

class DeviceEquityRequest(
    private val deviceId: String,
    private val equityId: String,
    private val type: Int,
    private val appViewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val result = NetworkApi.deviceEquity(deviceId, equityId, type)
        result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        appViewModel.benefitLive.value = result
    }
}
