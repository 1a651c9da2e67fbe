/*
 * Sends each query's command for one device in order and caches the reported "on" flag, refreshing
 * the detail bottom sheet after each write.
 */
package com.valrevan.gps.module.detail

import com.valrevan.gps.constant.AlarmCommands
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.isFlagOne
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class CommandStateSyncCoroutine(
    private val detailHost: DeviceDetailFragment,
    private val commands: List<AlarmCommands.CommandQuery>,
    private val deviceId: String
) {
    suspend fun run(scope: CoroutineScope) {
        commands.forEach { query ->
            val response = detailHost.detailViewModel.sendCommand(deviceId, query.orderValue).getOrNull()
            // Throws if the scope was cancelled during the send, so nothing is cached afterwards.
            scope.ensureActive()
            // Stop syncing once another device is being shown
            if (detailHost.device?.deviceId != deviceId) return

            val status = response?.paramKv?.get("on")
            // A failed send or a reply without "on" leaves the setting untouched.
            if (status != null) {
                AppStore.settingCache.saveSetting(deviceId, query.type2, status.isFlagOne())
                detailHost.bannerAdapter?.refreshBottomSheet(deviceId)
            }
        }
    }
}
