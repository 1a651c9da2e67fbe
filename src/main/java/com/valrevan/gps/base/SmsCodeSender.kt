package com.valrevan.gps.base

import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.network.NetworkApi
import java.util.HashMap

class SmsCodeSender(
    private val phone: String,
    private val function: Int,
    private val captchaKey: String,
    private val captchaCode: String,
    private val viewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        params["function"] = function
        params["captchaKey"] = captchaKey
        params["captchaCode"] = captchaCode

        val result = NetworkApi.sendSmsMsgNew(params)
        // On success the returned uuid goes to messageText before the result is posted.
        result.getOrNull()?.let {
            viewModel.messageText = it.uuid
        }
        result.exceptionOrNull()?.let { error ->
            // The server asks for a fresh captcha with this code
            if (error is NetworkException && error.code == 50310) {
                viewModel.fetchCaptcha()
            }
        }
        // Posted last, so observers see the result only after the uuid is stored and fetchCaptcha
        // has been called.
        viewModel.msgCodeLiveData.value = result
    }
}
