/*
 * Fetches one page of deleted voices for a car, using the given page index and size, and puts the
 * page into the view model's voice list.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class DeletedVoiceListRequest(
    private val carId: String,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val appViewModel: AppViewModel
) {
    suspend operator fun invoke(){
        val param: MutableMap<String, Any?> = HashMap()
        param["carId"] = carId
        param["pageIndex"] = pageIndex
        param["pageSize"] = pageSize
        val result = NetworkApi.getDeletedVoiceList(param)
        // 成功时更新列表
        val data = result.getOrNull()
        // When no data comes back, the current list is left as it was and observers are not
        // notified.
        if(data != null)  appViewModel.voiceList.value = data
    }
}
