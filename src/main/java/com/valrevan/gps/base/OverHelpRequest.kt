/*
 * Sends a help id to NetworkApi.overHelp and publishes the unchanged result to the view model's
 * misc data.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class OverHelpRequest(
    private val helpId: String,
    private val appViewModel: AppViewModel
) {
    suspend operator fun invoke(){
        val param: MutableMap<String, Any?> = HashMap()
        param["helpId"] = helpId
        val result = NetworkApi.overHelp(param)
        appViewModel.miscDataLiveData.value = result
    }
}
