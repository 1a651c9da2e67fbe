package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 执行加载联系人消息协程
 * @param page Int
 * @param pageSize Int
 * @param type Int?
 * @param keyword String
 * @param viewModel AppViewModel
 */
suspend fun loadFriendMsgCoroutine(
    page: Int,
    pageSize: Int,
    type: Int?,
    keyword: String?,
    viewModel: AppViewModel
) {
    val args = NetworkApi.getFriendMsg(page, pageSize, type, keyword)
    // The whole Result is published, so observers get failures as well as data.
    viewModel.friendNoticesLive.value = args
    args.getOrNull()
}
