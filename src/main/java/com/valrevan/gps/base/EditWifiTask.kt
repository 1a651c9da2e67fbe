/*
 * When invoked, saves the edited Wi-Fi data on the server and posts the reply's Result to the view
 * model's petUpdateResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.WifiBean
import com.valrevan.gps.network.NetworkApi

/**
 * 编辑wifi数据
 */
class EditWifiTask(
    private val wifiData: WifiBean,
    private val appViewModel: AppViewModel
) {
    suspend operator fun invoke() {
        appViewModel.petUpdateResult.value = NetworkApi.editWifi(wifiData)
    }
}
