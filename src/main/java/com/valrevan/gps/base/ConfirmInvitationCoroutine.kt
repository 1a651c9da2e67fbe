/*
 * Confirms an invitation by id and code and publishes the network result to friendNoticeLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 确认邀请
 */
suspend fun AppViewModel.confirmInvitationCoroutine(id: String, code: String) {
    val result = NetworkApi.confirmInvitation(id, code)
    friendNoticeLiveData.value = result// 更新状态
}
