/*
 * Asks the server to calculate fees for a pay type and amount, then publishes the result to the
 * view model's package live data.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class CalculateFeesRequest(
    private val payType: Int,
    private val amount: String,
    private val appViewModel: AppViewModel
){
    suspend operator fun invoke(){
        val param: MutableMap<String, Any?> = HashMap()
        param["payType"] = payType
        param["amount"] = amount
        val apiResult = NetworkApi.calculateFees(param)
        // Stamps the requested pay type onto the payload so the published result carries it;
        // nothing is stamped when there is no payload.
        apiResult.getOrNull()?.payment = payType
        appViewModel.packageLiveData.value = apiResult
    }
}
