/*
 * Fetches a car's SMS switch and stores the response in smsSwitchLive.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.smsSwitchQuery(carId: String) {
    val result = NetworkApi.getSmsSwitch(carId)
    smsSwitchLive.value = result
}
