/*
 * Helpers for devices that sit nested inside a group's POI entries: flattening them into one list,
 * finding a group by circle id or by a member device, and copying live status onto a matching
 * group.
 */
package com.valrevan.gps.module.detail

import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp

object GroupDeviceHelper {
    fun flattenDevices(group: GroupResp): List<Device> {
        return group.poiToDeviceAndStatusVOList.orEmpty()
            .flatMap { it.deviceAndStatusVOS.orEmpty() }
    }

    fun findGroup(groups: List<GroupResp>, circleId: String?, deviceId: String): GroupResp? {
        // A non-blank circleId decides alone, and the device search runs only when it is absent.
        if (!circleId.isNullOrBlank()) {
            return groups.firstOrNull { it.circleId == circleId }
        }
        if (deviceId.isBlank()) return null
        return groups.firstOrNull { group ->
            flattenDevices(group).any { device -> device.deviceId == deviceId }
        }
    }

    fun mergeStatus(group: GroupResp, statusGroup: GroupResp) {
        if (group.circleId != statusGroup.circleId) return
        // Devices with a null or blank id are dropped so they never match, and for duplicate ids
        // the last one wins.
        val statusMap = flattenDevices(statusGroup)
            .filter { !it.deviceId.isNullOrBlank() }
            .associateBy { it.deviceId }
        flattenDevices(group).forEach { device ->
            val status = statusMap[device.deviceId] ?: return@forEach
            // A null or blank status value leaves the existing field untouched.
            if (!status.activeTime.isNullOrBlank()) {
                device.activeTime = status.activeTime
            }
            status.carStatusVo?.let { device.carStatusVo = it }
        }
    }
}
