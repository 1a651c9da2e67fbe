/*
 * Deletes one or more alarm messages by id and publishes the result to subscribeDataLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 删除单个或多个报警消息
 * @param list        alarmId
 */
internal suspend fun AppViewModel.deleteAlarmMsgTask(list: List<String>) {
    val result = NetworkApi.deleteAlarmMsg(list)
    subscribeDataLiveData.value = result
}
