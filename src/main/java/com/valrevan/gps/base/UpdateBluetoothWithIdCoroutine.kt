package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 执行更新蓝牙协程
 * @param id String
 * @param key String
 * @param enable Boolean
 * @param viewModel AppViewModel
 */
suspend fun updateBluetoothWithIdCoroutine(
    id: String,
    key: String,
    enable: Boolean,
    viewModel: AppViewModel
) {
    val map = HashMap<String, Any>()
    map["id"] = id
    // The caller chooses the field name, and the flag is sent as 1 or 0 rather than a boolean.
    map[key] = if (enable) 1 else 0
    viewModel.queryResult.value = NetworkApi.updateBluetooth(map)
}
