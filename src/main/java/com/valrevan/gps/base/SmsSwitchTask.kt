/*
 * Sends the SMS switch settings for one car and publishes the result to dataMsgLive.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.SmsSwitchBean
import com.valrevan.gps.network.NetworkApi

/**
 * 设置短信功能开关
 * @param carId        carId
 * @param list         list
 */
internal suspend fun AppViewModel.smsSwitchTask(carId: String, list: List<SmsSwitchBean>) {
    val result = NetworkApi.smsSwitch(
        hashMapOf<String, Any>().apply {
            this["carId"] = carId
            // The SmsSwitchBean list is put into the map as is, under the key list.
            this["list"] = list
        }
    )
    dataMsgLive.value = result
}
