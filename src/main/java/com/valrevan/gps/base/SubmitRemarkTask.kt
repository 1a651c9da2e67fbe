/*
 * Sends the given remark map unchanged and publishes the result through getRemark().
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 修改设备备注
 */
internal suspend fun AppViewModel.submitRemarkTask(map: HashMap<String, Any>) {
    val result = NetworkApi.remark(map)
    getRemark().value = result
}
