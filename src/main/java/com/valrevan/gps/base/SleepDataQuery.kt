package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.DateUtils2

suspend fun AppViewModel.sleepDataQuery(
    carId: String,
    startTime: String,
    endTime: String
) {
    val params = hashMapOf<String, Any>()
    params["carId"] = carId
    // Both bounds are set to 00:00:00 of their day before UTC conversion, so the dates must have
    // no time part.
    params["startTime"] = DateUtils2.convertLocalToUtcDateTime("$startTime 00:00:00")
    params["endTime"] = DateUtils2.convertLocalToUtcDateTime("$endTime 00:00:00")

    sleepDatesLive.value = NetworkApi.getSleepDate(params)
}
