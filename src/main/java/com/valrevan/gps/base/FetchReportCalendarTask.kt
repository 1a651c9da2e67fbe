package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 查询产生报告月份日历
 * @param carId       carId
 * @param date        date
 * @param month       month
 */
internal suspend fun AppViewModel.fetchReportCalendarTask(carId: String, date: String?, month: Int?) {
    // A null month is forwarded as is, without a default.
    val result = NetworkApi.getReportCalendar(carId, date, month)
    stringListLiveData.value = result
}
