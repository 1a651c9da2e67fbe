/*
 * Loads a page of message home cards, filling the first category 7 card with friend messages
 * unless the account is a plain customer.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AccountManager

/**
 * 加载消息首页
 */
internal suspend fun AppViewModel.loadMessageHome(page: Int) {
    val result = NetworkApi.getMessageHome(page)
    val item = result.getOrNull()?.find { it.category == 7 }
    if (item == null || AccountManager.isPlainCustomer) {
        messageHomeCards.value = result
    } else {
        NetworkApi.getFriendMsg(1, 2, 7).also {
            // The card sits inside result, so the update is stored with it; on failure
            // travelActivities stays as loaded.
            if (it.isSuccess) {
                item.travelActivities = it.getOrNull() ?: emptyList()
            }
        }
        messageHomeCards.value = result
    }
}
