/*
 * Requests activity content by type and discards the response without storing anything.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 根据活动类型获取活动内容
 */
internal suspend fun startActivityTask(type: Int) {
    NetworkApi.startActivity(hashMapOf<String, Any>("type" to type))
}
