package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 执行选择设备ID协程
 * @param imei String
 * @param viewModel AppViewModel
 */
suspend fun selectByImeiCoroutine(imei: String, viewModel: AppViewModel) {
    NetworkApi.selectByImei(imei).let {
        // The lookup result replaces petLive, including a failed result.
        viewModel.petLive.value = it
    }
}
