/*
 * Fetches one page of orders for an optional key into orderListLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 查询订单列表
 */
internal suspend fun AppViewModel.queryOrderList(key: String?, page: Int) {
    orderListLiveData.value = NetworkApi.queryOrderInfoList(key, page)
}
