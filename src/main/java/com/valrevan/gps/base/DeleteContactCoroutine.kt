package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

internal suspend fun AppViewModel.deleteContactCoroutine(id: String) {
    val map = HashMap<String, Any>()
    map["id"] = id
    // The outcome is published through petUpdateResult, success or failure.
    petUpdateResult.value = NetworkApi.deleteContact(map)
}
