/*
 * Calls the last login time update and discards its result.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 上次登录时间
 */
internal suspend fun AppViewModel.updateLoginTime() {
    NetworkApi.updateLastLoginTime()
}
