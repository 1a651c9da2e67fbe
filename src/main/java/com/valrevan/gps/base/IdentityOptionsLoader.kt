/*
 * Loads identity options for one type and posts the whole result, success or failure, to
 * identityTypeResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

class IdentityOptionsLoader(
    private val type: Int,
    private val viewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val result = NetworkApi.identityOptionsByType(type)
        // A toast appears only for a failure whose message is non-null.
        result.exceptionOrNull()?.let { error ->
            error.message?.let {
                AppHelper.showToast(it)
            }
        }
        viewModel.identityTypeResult.value = result
    }
}
