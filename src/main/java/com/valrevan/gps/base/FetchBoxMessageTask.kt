/*
 * Fetches one page of a message box, filtered by keyword, and posts the result to
 * messageBoxListResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 根据信箱获取信箱消息
 */
internal suspend fun AppViewModel.fetchBoxMessageTask(boxKey: String, keyword: String, pageNo: Int) {
    val result = NetworkApi.getBoxMessage(boxKey, keyword, pageNo)
    messageBoxListResult.value = result
}
