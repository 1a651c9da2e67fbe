/*
 * When invoked, saves the car's information on the server and posts the reply's Result to the view
 * model's petUpdateResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.CarInfo
import com.valrevan.gps.network.NetworkApi

/**
 * 保存车辆信息
 */
class SaveCarInfoTask(
    private val carInfo: CarInfo,
    private val appViewModel: AppViewModel
) {
    suspend operator fun invoke() {
        appViewModel.petUpdateResult.value = NetworkApi.saveCarInfo(carInfo)
    }
}
