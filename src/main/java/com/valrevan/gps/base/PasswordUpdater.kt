/*
 * Sends the old and new password in one request and posts the result, success or failure, to
 * bindResult3 for observers.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import java.util.HashMap

class PasswordUpdater(
    private val oldPassword: String,
    private val newPassword: String,
    private val viewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val params = HashMap<String, Any>()
        params["oldPassword"] = oldPassword
        params["newPassword"] = newPassword
        val result = NetworkApi.updatePsw(params)
        viewModel.bindResult3.value = result
    }
}
