package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

internal suspend fun AppViewModel.getReportDetailCoroutine(id: String) {
    val result = NetworkApi.getReportDetail(id)
    // Both success and failure are published to reportLiveData.
    reportLiveData.value = result
}
