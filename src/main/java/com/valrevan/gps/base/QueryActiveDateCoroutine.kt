/*
 * Asks for a car's active dates between two days, sending each day as local midnight converted to
 * UTC and storing the result in activeTimes.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.DateUtils

/**
 * 查询信息
 */
internal suspend fun AppViewModel.queryActiveDate(carId: String, startTime: String, endTime: String) {
    val map = hashMapOf<String, Any>()
    map["carId"] = carId
    // 查询当地时间 要把本地时间转化为国际时间区的开始时间和结束时间
    map["startTime"] = DateUtils.convertLocalToUtcDateTime("$startTime 00:00:00")
    map["endTime"] = DateUtils.convertLocalToUtcDateTime("$endTime 00:00:00")
    activeTimes.value = NetworkApi.getActiveDate(map)
}
