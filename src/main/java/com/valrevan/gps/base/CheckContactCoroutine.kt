package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 执行检查联系人协程
 * @param carId String
 * @param userId String
 * @param isCheck Int
 * @param sceneType Int
 * @param viewModel AppViewModel
 */
suspend fun checkContactCoroutine(
    carId: String,
    userId: String,
    isCheck: Int,
    sceneType: Int,
    viewModel: AppViewModel
) {
    // All four values are sent as given, with no checks or defaults here.
    val params = HashMap<String, Any>()
    params["carId"] = carId
    params["userId"] = userId
    params["isCheck"] = isCheck
    params["sceneType"] = sceneType
    NetworkApi.checkContact(params).let {
        // The result is published as returned, so observers must handle failure too.
        viewModel.petUpdateResult.value = it
    }
}
