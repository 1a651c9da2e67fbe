/*
 * Sends a request to bind an email from the given fields and publishes the result to dataTaskLive.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/***
 * 绑定电子邮箱
 */
internal suspend fun AppViewModel.bindEmailTask(
    email: String,
    verificationCode: String,
    type: Int,
    password: String?
) {
    val result = NetworkApi.bindEmail(
        hashMapOf<String, Any>().apply {
            this["email"] = email
            this["verificationCode"] = verificationCode
            this["type"] = type
            // uuid is read from the view model's messageText at call time, not from an argument.
            this["uuid"] = messageText
            // A null password leaves the key out of the request entirely.
            if (password != null)
                this["password"] = password
        }
    )
    dataTaskLive.value = result
}
