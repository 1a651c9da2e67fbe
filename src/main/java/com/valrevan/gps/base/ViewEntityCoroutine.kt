/*
 * Fetches an entity view by id and type, publishes the result to groupResult, then shows any
 * failure message in a toast.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

internal suspend fun AppViewModel.viewEntityCoroutine(id: String, type: Int) {
    val result =  NetworkApi.view(id, type)
    groupResult.value = result
    result.exceptionOrNull()?.message?.let {
        AppHelper.showToast(it)
    }
}
