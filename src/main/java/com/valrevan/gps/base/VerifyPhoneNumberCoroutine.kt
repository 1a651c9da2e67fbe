/*
 * Checks a phone number through NetworkApi.verifyPhoneNumber and publishes the raw result to
 * hashMapResult. It then either warns that the phone is already bound, requests a verification
 * code, or shows the failure message in a toast.
 */
package com.valrevan.gps.base

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

internal suspend fun AppViewModel.verifyPhoneNumberCoroutine(phone: String, unionId: String) {
    val result = NetworkApi.verifyPhoneNumber(phone)
    hashMapResult.value = result
    result.getOrNull()?.let {
        if (it["checkExist"] == null) {
            result.exceptionOrNull()?.message?.let { msg ->
                AppHelper.showToast(msg)
            }
            return
        }
        // A checkExist of "1" means the phone is already bound. Any other value sends a type-4
        // verification code.
        if (it["checkExist"] == "1") {
            AppHelper.showToast(StringUtils.getString(R.string.phone_already_bind_wechat))
        } else {
            sendVerifyCode(
                phone,
                4
            )
        }
    } ?: let {
        // A failed result shows its exception message in a toast.
        result.exceptionOrNull()?.message?.let { msg ->
            AppHelper.showToast(msg)
        }
    }
}
