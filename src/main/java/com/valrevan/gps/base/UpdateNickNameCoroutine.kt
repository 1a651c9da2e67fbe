/*
 * Sends the user id and new nickname; the result goes to bindResult3.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 修改昵称
 */
internal suspend fun AppViewModel.updateNickName(userId: String, nickName: String) {
    bindResult3.value = NetworkApi.updateNickName(userId, nickName)
}
