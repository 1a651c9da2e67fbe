/*
 * Queries total mileage, publishes the raw result to mileagesResult and, only on success, caches
 * total and today's mileage in GlobalValue.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.GlobalValue

/**
 * 查询总里程
 */
suspend fun AppViewModel.totalMileageCoroutine(id: String, isShare: Int) {
    // 获取数据源
    val result = NetworkApi.queryTotalMileage(id, isShare)
    mileagesResult.value = result
    result.getOrNull()?.let {
        with(GlobalValue) {
            // Dividing by 1000.0 yields a double, so 12345 becomes 12.345.
            totalMileageValue = it.totalMileages / 1000.0// 保存总里程 /公里 double
            todayMileageValue = it.todayMileages / 1000.0// 保存今日里程 /公里 double
        }
    }
}
