/*
 * Deletes voices named by one voiceIds string and posts the result to operationResult3.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 删除语音
 */
internal suspend fun AppViewModel.deleteVoiceTask(voiceIds: String) {
    val result = NetworkApi.delVoice(hashMapOf<String, Any>("voiceIds" to voiceIds))
    operationResult3.value  = result
}
