/*
 * Fetches identity options for an id, shows any failure message as a toast, and stores the result
 * in identityList whether it succeeded or not.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

/**
 * 获取身份选项
 */
internal suspend fun AppViewModel.identityOptions(id: String) {
    identityList.value = NetworkApi.getIdentityOptions(id).apply { this.exceptionOrNull()?.message?.let { AppHelper.showToast(it) } }
}
