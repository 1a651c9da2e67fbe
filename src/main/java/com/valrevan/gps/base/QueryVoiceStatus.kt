/*
 * Queries a voice message's status for the given type and publishes it to voiceStateResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.queryVoiceStatus(voiceId: String, type: Int) {
    voiceStateResult.value = NetworkApi.queryVoiceStatus(voiceId, type)
}
