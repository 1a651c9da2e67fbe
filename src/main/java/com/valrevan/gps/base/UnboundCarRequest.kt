/*
 * Unbinds a device by IMEI, sending the account value and the view model's message text as uuid,
 * and publishes the result as the account result.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class UnboundCarRequest (
    private val imei: String,
    private val accountValue: String,
    private val appViewModel: AppViewModel,
    private val verificationCode: String? = null
) {
    suspend operator fun invoke(){
        val param: MutableMap<String, Any?> = HashMap()
        param["imei"] = imei
        // The key comes from the view model's account type, so the field name sent changes with
        // that setting.
        param[appViewModel.accountType] = accountValue
        param["uuid"] = appViewModel.messageText
        // The key is left out entirely when no code is given.
        if(verificationCode != null) param["verificationCode"] = verificationCode
        val result = NetworkApi.unboundCar(param)
        appViewModel.accountResult.value = result
    }
}
