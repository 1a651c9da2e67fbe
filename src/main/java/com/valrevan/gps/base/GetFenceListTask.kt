/*
 * When invoked, fetches one page of a circle's fences for a map type and posts the Result to the
 * view model's fenceDataResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 围栏列表
 */
class GetFenceListTask(
    private val mapType: Int,
    private val pageNo: Int,
    private val rowCount: Int,
    private val circleId: String,
    private val appViewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val param: MutableMap<String, Any?> = HashMap()
        param["mapType"] = mapType
        // The request key is spelled pageNO, unlike the property.
        param["pageNO"] = pageNo
        param["rowCount"] = rowCount
        param["circleId"] = circleId
        appViewModel.fenceDataResult.value = NetworkApi.getFenceList(param)
    }
}
