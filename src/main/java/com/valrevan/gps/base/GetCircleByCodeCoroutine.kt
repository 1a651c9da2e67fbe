/*
 * Looks up a circle by code, shows a toast with any failure message, then publishes the result to
 * identityResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

internal suspend fun AppViewModel.getCircleByCodeCoroutine(code: String) {
    val result = NetworkApi.getCircleByCode(code)
    result.exceptionOrNull()?.message?.let {
        AppHelper.showToast(it)
    }
    identityResult.value = result
}
