/*
 * Queries a car's sleep data between two local dates and stores the response in sleepDatesLive.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.DateUtils

suspend fun AppViewModel.sleepDataQuery(
    carId: String,
    startTime: String,
    endTime: String
) {
    val params = hashMapOf<String, Any>()
    params["carId"] = carId
    // Both bounds, endTime included, become local midnight before the UTC conversion.
    params["startTime"] = DateUtils.convertLocalToUtcDateTime("$startTime 00:00:00")
    params["endTime"] = DateUtils.convertLocalToUtcDateTime("$endTime 00:00:00")

    sleepDatesLive.value = NetworkApi.getSleepDate(params)
}
