/*
 * Posts the voice id with state 1 and ignores the returned result, so failures go unreported.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun markVoiceRead(voiceId: String) {
    val params = HashMap<String, Any>()
    params["voiceId"] = voiceId
    params["state"] = 1
    NetworkApi.updateStateRead(params)
}
