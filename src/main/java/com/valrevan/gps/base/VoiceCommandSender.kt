/*
 * Builds a voice control command for a car and sends it; a successful response gets the same
 * control type set on it before the result is posted to commandSerNoLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import java.util.HashMap

class VoiceCommandSender(
    private val carId: String,
    private val voiceType: Int,
    private val paramName: String,
    private val paramKv: String?,
    private val voiceQuality: Int,
    private val durationTime: Int?,
    private val viewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val params = HashMap<String, Any>()
        params["carId"] = carId
        params["controlType"] = 3
        params["voiceType"] = voiceType
        params["paramName"] = paramName
        if (paramKv != null) {
            params["paramKv"] = paramKv
        }
        params["voiceQuality"] = voiceQuality
        // durationTime is sent only when voiceType is 0 and a duration is given, so voiceType 1
        // with a duration of 30 leaves it out.
        if (voiceType == 0 && durationTime != null) {
            params["durationTime"] = durationTime
        }
        val result = NetworkApi.sendVoiceCommand(params)
        result.getOrNull()?.let {
            it.controlType = 3
        }
        viewModel.commandSerNoLiveData.value = result
    }
}
