package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 查看全部分组
 */
suspend fun AppViewModel.getAllCoroutine(id: String?) {
    // 获取数据源
    val result = NetworkApi.getAll(id)
    // 更新数据源
    groupList2.value = result
}
