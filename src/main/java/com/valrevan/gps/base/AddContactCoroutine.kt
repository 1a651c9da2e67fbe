/*
 * Sends a car id, contact information and name to the add-contact endpoint and publishes the
 * result to petUpdateResult, which setHealthTargetCoroutine also writes.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 添加联系人
 */
suspend fun AppViewModel.addContactCoroutine(carId: String, contactInformation: String, name: String) {
    val params = HashMap<String, @JvmSuppressWildcards Any>()
    params["carId"] = carId
    params["contactInformation"] = contactInformation
    params["name"] = name
    val result = NetworkApi.addContact(params)
    // 更新数据源
    petUpdateResult.value = result
}
