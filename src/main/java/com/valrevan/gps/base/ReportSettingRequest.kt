/*
 * Fetches report settings for a device, report type and subject type, and publishes them to the
 * view model.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class ReportSettingRequest (
    private val deviceId: String?,
    private val reportType: Int,
    private val subjectType: Int,
    private val appViewModel: AppViewModel
) {
    suspend operator fun invoke(){
        val result = NetworkApi.getSettings(deviceId,reportType,subjectType)
        // Copies the requested subject type onto the payload so the published settings carry it;
        // this is skipped when there is no payload.
        result.getOrNull()?.subjectType = subjectType
        appViewModel.reportSettingResult.value = result
    }
}
