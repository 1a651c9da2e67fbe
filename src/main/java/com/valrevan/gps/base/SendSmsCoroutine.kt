/*
 * Requests an SMS for a phone and function value, saving any returned uuid in messageText before
 * storing the result in msgCodeLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 发送短信
 */
internal suspend fun AppViewModel.sendSms(phone: String, function: Int) {
    val map = hashMapOf<String, Any>()
    map["phone"] = phone
    map["function"] = function
    var msgCode = NetworkApi.sendSmsMsg(map)
    msgCode.getOrNull()?.apply {
        messageText = this.uuid
    }
    msgCodeLiveData.value = msgCode
}
