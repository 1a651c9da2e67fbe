package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 执行更新蓝牙协程
 * @param map HashMap<String, Any>
 * @param viewModel AppViewModel
 */
suspend fun updateBluetoothCoroutine(map: HashMap<String, Any>, viewModel: AppViewModel) {
    NetworkApi.updateBluetooth(map).let {
        // The response is published to queryResult exactly as returned.
        viewModel.queryResult.value = it
    }
}
