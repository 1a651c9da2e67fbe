/*
 * Fetches alarms with caller-built parameters and publishes the result unchanged to alarmMsgList.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 报警列表
 */
suspend fun AppViewModel.alarmListCoroutine(params: HashMap<String, @JvmSuppressWildcards Any>) {
    val result = NetworkApi.getAlarmList(params)
    alarmMsgList.value = result
}
