/*
 * Fetches a friend's info and stores the response in friendRequestLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun AppViewModel.friendInfoQuery(friendId: String) {
    val result = NetworkApi.getFriendInfo(friendId)
    friendRequestLiveData.value = result
}
