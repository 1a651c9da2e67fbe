/*
 * Registers a Bluetooth entry by name and MAC, optionally tied to a circle and the last stored
 * position, and publishes the result to blueToothLive.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore

/**
 * 创建蓝牙
 */
suspend fun AppViewModel.createBluetoothCoroutine(name: String, mac: String, circleId: String?) {
    val params = HashMap<String, @JvmSuppressWildcards Any>()
    params["name"] = name
    params["mac"] = mac
    // circleId 为可选参数
    if (circleId != null) {
        params["circleId"] = circleId
    }
    // Without a stored last position, lat and lon are left out of the request entirely.
    AppStore.getLastLatLng()?.let {// 从持久化数据中获取最后的位置
        params["lat"] = it.latSource// 纬度
        params["lon"] = it.lonSource// 经度
    }
    val result = NetworkApi.createBluetooth(params)
    blueToothLive.value = result
}
