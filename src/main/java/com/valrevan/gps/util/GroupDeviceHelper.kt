/*
 * Chooses which device group to show and which devices it holds. Groups are matched to a device by
 * deviceId, and a null device list counts as empty. findGroup is the entry point and builds on
 * filterGroup and containsDevice. isSameDevice compares selected fields to tell whether a device
 * has changed.
 */
package com.valrevan.gps.util

import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp

object GroupDeviceHelper {


    // 判断分组内是否包含指定设备
    fun containsDevice(group: GroupResp, deviceId: String?): Boolean {
        return group.deviceAndStatusVOS.orEmpty().any { it.deviceId == deviceId }
    }

    // 获取符合条件的分组，如果分组不包含对应设备即返回空
    fun filterGroup(group: GroupResp?, deviceId: String?): GroupResp? {
        // A group without a circleId is never accepted. A blank deviceId accepts any group that
        // has one.
        if (group == null || group.circleId.isNullOrBlank()) return null
        return if (deviceId.isNullOrBlank() || containsDevice(group, deviceId)) group else null
    }

    // 获取设备列表，如果有分组，则返回分组内设备列表，否则只添加当前设备
    fun getDevicesOrDefault(group: GroupResp?, standaloneDevice: Device?): List<Device> {
        // An empty group list is returned as is. Only a null list falls back to the standalone
        // device, and a null standalone device gives an empty list.
        return group?.deviceAndStatusVOS ?: listOfNotNull(standaloneDevice)
    }

    // 获取分组数据
    // 逻辑：根据 circleId 获取到指定分组，如果分组不包含对应设备则全部查询直到包含对应设备，否则取全部分组中最后一组数据作为默认
    fun findGroup(groups: List<GroupResp>, circleId: String?, deviceId: String?): GroupResp? {
        if (!circleId.isNullOrBlank()) {
            val byCircle = groups.firstOrNull { it.circleId == circleId }
            val selected = filterGroup(byCircle, deviceId)
            if (selected != null) return selected
        }

        // Example: circleId "a" names a group that lacks the device, so the search moves on to the
        // first group listing that device. With no deviceId, the last group becomes the default.
        return if (deviceId.isNullOrBlank()) {
            groups.lastOrNull()
        } else {
            groups.firstOrNull { containsDevice(it, deviceId) }
        }
    }

    // 判断设备是否未发生变化
    fun isSameDevice(current: Device?, next: Device?): Boolean {
        return current != null &&
            next != null &&
            current.deviceId == next.deviceId &&
            current.sceneType == next.sceneType &&
            current.listType == next.listType &&
            current.machineType == next.machineType &&
            current.serviceStatus == next.serviceStatus &&
            current.expired == next.expired
    }
}
