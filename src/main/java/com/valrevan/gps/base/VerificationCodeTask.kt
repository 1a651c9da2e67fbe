/*
 * Submits a verification code and stores the server result directly in groupResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 说明：提交验证码
 */
internal suspend fun AppViewModel.verificationCodeTask(code : String) {
    groupResult.value = NetworkApi.verificationCode(hashMapOf<String, Any>().apply {
        this["code"] = code
    })
}
