/*
 * Holds app-wide mutable state in a single companion object: the current account, selected device
 * and group, list paging and sort options, last known location, and cached lists. Every field
 * starts at a fixed default except accountCarId, which is read from PreferenceStore once, when the
 * companion is first initialised. Later preference changes do not reach it unless the field is
 * reassigned. Callers read and write the fields directly, or use the get/set functions at the end.
 */
package com.valrevan.gps.persistence

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.MileageDayData
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location

class AppStore {
    companion object {
        /**
         * One shared SettingCache instance for the whole process, so settings cached on one screen
         * are seen by every other screen.
         */
        val settingCache: SettingCache = SettingCache()

        // 选中的设备id
        var selectedCarId = ""

        // 当前账号id
        var accountCarId: String = PreferenceStore.getString("account_car_id").ifEmpty { "" }

        // 当前账号名称
        var accountName = ""

        // 当前组名
        var groupName = ""

        var deviceStatus: DeviceStatus? = null

        var currentDevice: Device? = null

        // 当前用户
        var currentUser: User? = null

        var unreadCount = 0

        // 当前的列表项
        var currentList: ListItem<*>? = null

        // 当前分组
        var currentGroup: GroupResp? = null

        var viewMode: Int = 2

        var lastLatLng: LatLng? = null

        var lastLocation: Location? = null

        // 排序模式
        var sortMode = 0

        // 上一次选择的tab
        var selectedTab = 0

        // 分页参数
        var pageIndex = 0
        var pageSize = 0
        var pageNumber = 0
        var totalPages = 0

        /**
         * Stays null until setSessionId or a direct assignment stores one.
         */
        var sessionId: String? = null

        var fetchLimit = 2

        // 获取里程统计的数据
        var mileageDays: ArrayList<MileageDayData> = ArrayList()

        var latitude = 0.0
        var longitude = 0.0

        var isRefreshing = false

        // 活动配置、分组缓存、设备密码
        var activityConfigs: List<ActivityConfigBean> = emptyList()
        /**
         * Empty until assigned, so readers must handle an empty list rather than null.
         */
        var groups: List<GroupResp> = emptyList()
        var devicePassword = ""

        // 手机成员的服务状态：1 未开通，2 已开通，其他为过期（AppHelper.getServiceState 读取）
        var phoneServiceStatus = 0

        // The getter and setter forms some callers use for the fields above.
        @JvmName("currentDeviceOf") fun getCurrentDevice() = currentDevice
        /**
         * Each function here carries a JvmName because a Kotlin function named getX or setX has
         * the same JVM signature as the accessor generated for property x. The renamed JVM name
         * avoids that clash, while Kotlin code still calls them as getX and setX.
         */
        @JvmName("putCurrentDevice") fun setCurrentDevice(device: Device?) { currentDevice = device }
        @JvmName("accountCarIdOf") fun getAccountCarId() = accountCarId
        @JvmName("accountNameOf") fun getAccountName() = accountName
        @JvmName("selectedCarIdOf") fun getSelectedCarId() = selectedCarId
        @JvmName("lastLatLngOf") fun getLastLatLng() = lastLatLng
        @JvmName("currentGroupOf") fun getCurrentGroup() = currentGroup
        @JvmName("putCurrentGroup") fun setCurrentGroup(group: GroupResp?) { currentGroup = group }
        @JvmName("putCurrentUser") fun setCurrentUser(user: User?) { currentUser = user }
        @JvmName("putSessionId") fun setSessionId(id: String?) { sessionId = id }
        @JvmName("putPageNumber") fun setPageNumber(value: Int) { pageNumber = value }
        @JvmName("putTotalPages") fun setTotalPages(value: Int) { totalPages = value }
        @JvmName("putSelectedTab") fun setSelectedTab(value: Int) { selectedTab = value }
        @JvmName("putSortMode") fun setSortMode(value: Int) { sortMode = value }
    }
}
