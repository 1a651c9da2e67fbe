/*
 * Requests a verification code for a recipient; on success the returned uuid is stored in
 * messageText before the result reaches msgCodeLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.LocaleHelper
import java.util.HashMap

class VerificationCodeSender(
    private val recipient: String,
    private val function: Int,
    private val viewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val params = HashMap<String, Any>()
        params["recipient"] = recipient
        params["function"] = function
        // type is 1 when LocaleHelper.isNotChinese() returns true, otherwise 2.
        params["type"] = if (LocaleHelper.isNotChinese()) 1 else 2
        val result = NetworkApi.sendVerificationCode(params)
        result.getOrNull()?.let {
            viewModel.messageText = it.uuid
        }
        viewModel.msgCodeLiveData.value = result
    }
}
