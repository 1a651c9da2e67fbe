/*
 * Sends a list of voices to be shared and publishes the result to the view model's voice share
 * list.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class VoiceShareRequest(
    private val voices: List<String>,
    private val appViewModel: AppViewModel
) {
    /**
     * This is not declared as an operator, so callers must call invoke() by name rather than as
     * request().
     */
    suspend fun invoke() {
        val param: MutableMap<String, Any?> = HashMap()
        param["voices"] = voices
        val result = NetworkApi.voiceShare(param)
        appViewModel.voiceShareList.value = result
    }
}
