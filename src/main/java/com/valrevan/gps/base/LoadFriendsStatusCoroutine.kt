package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 执行加载好友状态协程
 * @param id String
 * @param viewModel AppViewModel
 */
suspend fun loadFriendsStatusCoroutine(id: String, viewModel: AppViewModel) {
    NetworkApi.friendsStatus(id).let {
        // The status result for this id replaces friendsStatus as returned.
        viewModel.friendsStatus.value = it
    }
}
