/*
 * Builds ordered menu lists of FuncBean and MineFucBean entries from a Device's sceneType,
 * listType, share flag and other fields, and from account and locale state. buildDetailItems is
 * the main path: it checks isNormalScene, takes quick entries from getFuncsForDevice, alarm
 * options from AlarmCommands and function rows from buildFuncList, and wraps each non-empty result
 * in its own DetailItemEntity section. getDeviceMenuFuncs builds a separate popup list, and the
 * three MineFucBean builders fill page menus from AccountManager and LocaleHelper. The object
 * keeps no state of its own, so each call reads AccountManager, LocaleHelper and AppStore as they
 * are at that moment.
 */
package com.valrevan.gps.constant

import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gps.bean.DetailItemEntity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.MineFucBean
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.LocaleHelper

/**
 * 设备菜单构建器: 按设备场景 (sceneType) 构建设备详情、设备弹窗菜单及"我的"页面的功能项列表.
 */
object DeviceMenuBuilder {

    // ------------------------------------------------------------------
    //  场景判定
    // ------------------------------------------------------------------

    /** 设备非空且场景不是 14、17 */
    fun isNormalScene(device: Device?): Boolean {
        // A null device returns false, so buildDetailItems adds no trajectory section for it.
        device ?: return false
        // Any other sceneType passes, including 0 and values no builder knows; for example 1 gives
        // true and 17 gives false.
        return device.sceneType != 14 && device.sceneType != 17
    }

    // ------------------------------------------------------------------
    //  场景通用函数菜单构建
    // ------------------------------------------------------------------

    fun addOptionalCircleFunc(list: MutableList<FuncBean>, circleId: String?, currentRole: Int) {
        // TextUtils.isEmpty treats both null and "" as empty. buildFuncList defaults currentRole
        // to 1 when group is null, so a device without a group never gets the circle entry from
        // this helper.
        if (!TextUtils.isEmpty(circleId) && currentRole != 1) {
            list.add(getCircleFunc())
        }
    }

    /**
     * 当 circleId 非空时依次追加:
     * 1. getCircleFunc()
     * 2. getShareFunc()
     */
    fun addCircleFuncs(list: MutableList<FuncBean>, circleId: String?) {
        // Unlike addOptionalCircleFunc there is no role check here; the buildFuncList branches
        // call this only after they have already returned for plain customers.
        if (TextUtils.isEmpty(circleId)) return
        list.add(getCircleFunc())
        list.add(getShareFunc())
    }

    // ------------------------------------------------------------------
    //  各场景快捷功能菜单构建
    // ------------------------------------------------------------------

    /** 场景 17 */
    fun getPurchaseFuncs(showPurchasePackage: Boolean): List<FuncBean> = mutableListOf(
        this.createFuncBean(2131886719, 2131231312, -21),
        this.createFuncBean(2131887019, 2131231317, -20)
    )

    /** 场景 18-21; 他人分享的设备只显示第一项. */
    fun buildSceneFuncs(isShareDevice: Boolean, shareDeviceSwitchStatus: Boolean, showPurchasePackage: Boolean, sceneType: Int): List<FuncBean> {
        // The first entry is created before the share check, so a shared device still gets exactly
        // this one item.
        val list = mutableListOf<FuncBean>(
            FuncBean(StringUtils.getString(2131886768), 2131231417, 5)
        )
        if (isShareDevice) return list

        // Only sceneType 18 gets the -24 entry. For example, non-shared scene 18 for a plain
        // customer gives [5, -24, -2], and scene 20 for another customer with the switch on gives
        // [5, -2, -23].
        if (sceneType == 18) {
            list.add(this.createFuncBean(2131886712, 2131232151, -24))
        }
        list.add(this.createFuncBean(2131888583, 2131232152, -2))
        // The -23 entry needs both a non-plain account and shareDeviceSwitchStatus; the same pair
        // of checks gates it in the scene 12, 14, 16 and 22 builders.
        if (!AccountManager.isPlainCustomer && shareDeviceSwitchStatus) {
            list.add(this.createFuncBean(2131888839, 2131231780, -23))
        }
        return list
    }

    /** 场景 14 */
    fun getScene14Funcs(isShareDevice: Boolean, shareDeviceSwitchStatus: Boolean, showPurchasePackage: Boolean): List<FuncBean> {
        // A shared device gets an empty list, so buildDetailItems adds no menu section for it.
        if (isShareDevice) return ArrayList()
        val list = mutableListOf<FuncBean>(
            this.createFuncBean(2131888158, 2131231599, 2),
        )
        if (!AccountManager.isPlainCustomer && shareDeviceSwitchStatus) {
            list.add(this.createFuncBean(2131888839, 2131231780, -23))
        }
        return list
    }

    /** 场景 22 */
    fun getWifiSceneFuncs(isShareDevice: Boolean, shareDeviceSwitchStatus: Boolean, showPurchasePackage: Boolean, machineType: Int?): List<FuncBean> {
        // Shared devices get only the three trailing entries. Other devices get -12 and -41, then
        // an optional -23, and then the same three, so -49, -48 and -47 always end the list.
        if (isShareDevice) {
            return mutableListOf(
                this.createFuncBean(2131887104, 2131231602, -49),
                this.createFuncBean(2131888851, 2131231609, -48),
                this.createFuncBean(2131886150, 2131231598, -47),
            )
        }

        val list = mutableListOf(
            this.createFuncBean(2131888538, 2131232814, -12),
            this.createFuncBean(2131889132, 2131232815, -41),
        )
        if (!AccountManager.isPlainCustomer && shareDeviceSwitchStatus) {
            list.add(this.createFuncBean(2131888839, 2131231780, -23))
        }
        list.addAll(mutableListOf(
            this.createFuncBean(2131887104, 2131231602, -49),
            this.createFuncBean(2131888851, 2131231609, -48),
            this.createFuncBean(2131886150, 2131231598, -47),
        ))
        return list
    }

    /** 场景 12 */
    fun getScene12Funcs(isShareDevice: Boolean, shareDeviceSwitchStatus: Boolean, showPurchasePackage: Boolean, machineType: Int?): List<FuncBean> {
        // The non-shared result matches the scene 22 list without its three trailing entries.
        if (isShareDevice) return ArrayList()

        val list = mutableListOf(
            this.createFuncBean(2131888538, 2131232814, -12),
            this.createFuncBean(2131889132, 2131232815, -41),
        )
        if (!AccountManager.isPlainCustomer && shareDeviceSwitchStatus) {
            list.add(this.createFuncBean(2131888839, 2131231780, -23))
        }
        return list
    }

    /** 场景 1 */
    fun getScene1Funcs(listType: Int): List<FuncBean> {
        // Only listType 3 gives an empty list; every other value, including 0, gets the same three
        // entries.
        if (listType == 3) return ArrayList()
        return mutableListOf(
            FuncBean(StringUtils.getString(2131886768), 2131231417, 5),
            FuncBean(StringUtils.getString(2131888629), 2131231412, -29),
            FuncBean(StringUtils.getString(2131888677), 2131231400, -28),
        )
    }

    /** 场景 16 */
    fun getScene16Funcs(isShareDevice: Boolean, shareDeviceSwitchStatus: Boolean, showPurchasePackage: Boolean): List<FuncBean> {
        if (isShareDevice) return ArrayList()

        val list = mutableListOf(
            this.createFuncBean(2131886562, 2131231303, -19)
        )
        // The -14 entry is added only when LocaleHelper.isNotChinese() returns false.
        if (!LocaleHelper.isNotChinese()) {
            list.add(this.createFuncBean(2131888841, 2131231608, -14))
        }
        if (!AccountManager.isPlainCustomer && shareDeviceSwitchStatus) {
            list.add(this.createFuncBean(2131888839, 2131231780, -23))
        }
        return list
    }

    // ------------------------------------------------------------------
    //  独立的功能项 FuncBean 快速构造
    // ------------------------------------------------------------------

    fun getDefaultFunc(): FuncBean =
        this.createFuncBean(2131886686, 2131231408, -26)

    /**
     * Besides buildFuncList, addOptionalCircleFunc and addCircleFuncs use this entry.
     */
    fun getCircleFunc(): FuncBean =
        this.createFuncBean(2131888269, 2131231411, -15)

    /**
     * buildFuncList reaches this both through its cached packageFunc and through a direct call in
     * the scene 1 branch.
     */
    fun getPackageFunc(): FuncBean =
        this.createFuncBean(2131889276, 2131231406, -5)

    /**
     * Each entry resolves its label through StringUtils.getString when it is built, so the text
     * follows the resources active at call time.
     */
    fun createFuncBean(stringRes: Int, drawableRes: Int, funcType: Int): FuncBean {
        return FuncBean(StringUtils.getString(stringRes), drawableRes, funcType)
    }

    /**
     * buildFuncList passes isTop, taken from device.topStatus == 1, so a null device or any other
     * status shows the entry as off.
     */
    fun getTopFunc(isOpen: Boolean): FuncBean = FuncBean(
        StringUtils.getString(2131888836), 2131231418, -35,
        des = StringUtils.getString(2131888908),
        isOpen = isOpen
    )

    fun getShareFunc(): FuncBean =
        this.createFuncBean(2131889237, 2131231421, -16)

    // ------------------------------------------------------------------
    //  MineFucBean 快速构造
    // ------------------------------------------------------------------

    fun getMineEntries(): List<MineFucBean> = mutableListOf(
        MineFucBean(
            StringUtils.getString(2131886158), 2131231244,
            1, 0, 2, 0, ""
        ),
        MineFucBean(
            StringUtils.getString(2131886160), 2131231246,
            2, 0, 2, SizeUtils.dp2px(16f), ""
        ),
        MineFucBean(
            StringUtils.getString(2131887216), 2131231550,
            3, 0, 2, SizeUtils.dp2px(16f), ""
        ),
    )

    /**
     * 构建设备详情页的分段列表
     */
    fun buildDetailItems(
        device: Device?,
        group: GroupResp?,
        switchs: Map<Int, Boolean>?,
        latestTrajectory: DetailItemEntity.LatestTrajectory?
    ): List<DetailItemEntity> {
        // Sections are appended in a fixed order (trajectory, menu, alarm, functions), and each
        // one is skipped when its check fails. A null device therefore yields an empty list,
        // because every check fails and buildFuncList falls to its else branch.
        val items = ArrayList<DetailItemEntity>()

        // 轨迹
        if (isNormalScene(device)) {
            // Only non-null devices whose sceneType is not 14 or 17 get a trajectory section.
            items.add(DetailItemEntity.TrajectoryItem(device = device, latestTrajectory = latestTrajectory))
        }

        // 快捷功能
        val funcs = getFuncsForDevice(device)
        // toMutableList copies the entries into a new list for the menu section.
        if (CollectionUtils.isNotEmpty(funcs)) {
            items.add(DetailItemEntity.MenuItem(funcs.toMutableList()))
        }

        // 报警设置: 去掉 type 为 0 的项, 最多 3 项
        val alarmSettings = AlarmCommands.getSortedAlarmSettings(device)
            .filter { it.type != 0 }
            .take(3)
            .toMutableList()
        // Even when filtered settings exist, the alarm section is left out for a null device and
        // for a shared device.
        if (CollectionUtils.isNotEmpty(alarmSettings) && device != null && !device.isOtherShareDevice) {
            items.add(DetailItemEntity.AlarmItem(options = alarmSettings))
        }

        // 功能项
        val functions = buildFuncList(device, group, switchs)
        // buildFuncList returns an empty list for unknown scene types, and in that case no
        // function section is added.
        if (functions.isNotEmpty()) {
            items.add(DetailItemEntity.FuncItem(options = functions.toMutableList()))
        }

        return items
    }

    /**
     * 构建设备详情页的功能列表
     */
    fun buildFuncList(
        device: Device?,
        group: GroupResp? = null,
        switchs: Map<Int, Boolean>? = null
    ): List<FuncBean> {
        // With a null device the scene is 0, which matches no branch below and gives an empty
        // list.
        val sceneType = device?.sceneType ?: 0
        val listType = device?.listType ?: 0
        val isShareDevice = device?.isOtherShareDevice ?: false
        val isTop = device?.topStatus == 1
        val circleId = group?.circleId
        val circleName = group?.circleName
        // The default role 1 is the value addOptionalCircleFunc rejects, so a missing group never
        // adds the circle entry through that helper.
        val currentRole = group?.currentRole ?: 1

        // This flag is read only for machineType 253 in the 16/17 branch.
        val preventEnable = device?.carStatusVo?.searchPhoneSwitch == 1
        // 本地缓存的开关优先, 其次为传入的开关, 最后取设备状态
        val sw = AppStore.settingCache.getSetting(device?.deviceId, 9)
        // Example: with no cached setting 9 for the device, switchs = {6: false} and
        // disconnectAlarm = 1, the result is false. With an empty map it would be true, and with a
        // cached setting its isOpen wins whatever the other two say.
        val isOpenPloval = if (sw != null) {
            sw.isOpen
        } else {
            // switchs?.get(6) is null both when the map is null and when key 6 is absent; in
            // either case the value comes from carStatusVo.
            switchs?.get(6) ?: (device?.carStatusVo?.disconnectAlarm == 1)
        }

        val identityName = device?.roleIdentityName
        val stealthEnable = device?.editStealthSwitchStatus == 1
        val stealthSwitch = device?.stealthStatus == 1
        val stealthCopy = device?.stealthCopy
        val machineType = device?.machineType
        val showPurchasePackage = device?.showPurchasePackage == 1

        // These three entries are built once and shared by every branch, so each list holds the
        // same instances.
        val topFunc = getTopFunc(isTop)
        val defaultFunc = getDefaultFunc()
        val packageFunc = getPackageFunc()

        // Several branches use return instead of the branch value to stop early; any sceneType not
        // listed gives an empty list.
        return when (sceneType) {
            1 -> {
                // circleName is passed as a format argument and may be null when group is null.
                val title = StringUtils.getString(2131886797, circleName)
                val identityUrl = device?.identityUrl ?: ""
                val identityDesc = identityName ?: ""
                // isOpen comes from whether device.identityName is non-empty, while des shows
                // roleIdentityName.
                val hasIdentity = !TextUtils.isEmpty(device?.identityName)
                val list = mutableListOf(
                    FuncBean(title, funcType = -53, imgUrl = identityUrl, des = identityDesc, isOpen = hasIdentity),
                    topFunc
                )
                // Example: with listType 1, currentRole 0 and a non-empty circleId the list is
                // [-53, -35, -42, -27, -15]. With listType 0 it is [-53, -35, -5].
                if (listType != 0) {
                    // The switch defaults to true when -42 is missing. enable is true only for
                    // listType 1, so for example listType 2 shows the entry as disabled.
                    val lowAlarmOpen = switchs?.get(-42) ?: true
                    list.add(FuncBean(StringUtils.getString(2131887923), 2131231397, -42, des = StringUtils.getString(2131888377), isOpen = lowAlarmOpen, enable = listType == 1))
                    // The -27 entry is added only for role 0, and its des falls back to "" when
                    // stealthCopy is null.
                    if (currentRole == 0) {
                        list.add(FuncBean(StringUtils.getString(2131886840), 2131231409, -27, des = stealthCopy ?: "", isOpen = stealthSwitch, enable = stealthEnable))
                    }
                }
                if (listType == 0) {
                    // For listType 0 the package entry is added whether or not showPurchasePackage
                    // is set.
                    list.add(getPackageFunc())
                } else {
                    addOptionalCircleFunc(list, circleId, currentRole)
                }
                list
            }

            12, 22 -> {
                val sections = mutableListOf(topFunc)
                // Shared devices return [-35, -36, -37, -26] plus an optional circle entry, before
                // the -50 and package checks run.
                if (isShareDevice) {
                    val petProfile = FuncBean(StringUtils.getString(2131888336), 2131231404, -36)
                    sections.addAll(mutableListOf(petProfile, FuncBean(StringUtils.getString(2131886803), 2131231410, -37), defaultFunc))
                    addOptionalCircleFunc(sections, circleId, currentRole)
                    return sections
                }
                // The -50 entry appears only for scene 22, and then for any machineType except
                // 425, including null.
                if (sceneType == 22 && (machineType == null || machineType != 425)) {
                    sections.add(FuncBean(StringUtils.getString(2131889353), 2131231422, -50))
                }
                val petProfile = FuncBean(StringUtils.getString(2131888336), 2131231404, -36)
                sections.addAll(mutableListOf(petProfile, FuncBean(StringUtils.getString(2131886803), 2131231410, -37)))
                // The package entry goes before the default entry here.
                if (showPurchasePackage) sections.add(packageFunc)
                sections.add(defaultFunc)
                // Plain customers stop before the circle and share entries. Example: non-shared
                // scene 12 with the package shown, a non-plain account and a circleId gives [-35,
                // -36, -37, -5, -26, -15, -16].
                if (AccountManager.isPlainCustomer) return sections
                addCircleFuncs(sections, circleId)
                sections
            }

            14 -> {
                // Shared scene 14 devices get only [-35, -26] plus an optional circle entry.
                if (isShareDevice) {
                    val sects = mutableListOf(topFunc, defaultFunc)
                    addOptionalCircleFunc(sects, circleId, currentRole)
                    return sects
                }
                // This entry's isOpen is fixed to true and does not depend on any device field.
                val startupAlert = FuncBean(StringUtils.getString(2131888918), 2131231416, 6, des = StringUtils.getString(2131888919), isOpen = true)
                val emailNotification = FuncBean(StringUtils.getString(2131886884), 2131231405, -33, des = StringUtils.getString(2131886885))
                val sections = mutableListOf(topFunc, startupAlert, emailNotification, FuncBean(StringUtils.getString(2131888144), 2131231401, -32), defaultFunc)
                if (AccountManager.isPlainCustomer) return sections
                addCircleFuncs(sections, circleId)
                sections
            }

            16, 17 -> {
                // Scenes 16 and 17 handle shared devices the same way as scene 14.
                if (isShareDevice) {
                    val sects = mutableListOf(topFunc, defaultFunc)
                    addOptionalCircleFunc(sects, circleId, currentRole)
                    return sects
                }
                // When SceneTypes.isOfflineAlarmScene accepts the scene, the package entry comes
                // after the default entry, unlike in the 12/22 and 18–21 branches.
                if (SceneTypes.isOfflineAlarmScene(sceneType)) {
                    val offlineAlarm = FuncBean(StringUtils.getString(2131888235), 2131231403, 6, des = StringUtils.getString(2131889050), isOpen = isOpenPloval)
                    val list = mutableListOf(topFunc, offlineAlarm, defaultFunc)
                    if (showPurchasePackage) list.add(packageFunc)
                    if (AccountManager.isPlainCustomer) return list
                    addCircleFuncs(list, circleId)
                    return list
                }
                // The other path has no default or package entry: it is top, an optional entry for
                // machineType 405, a type 6 entry using isOpenPloval, then an optional -20 entry
                // for machineType 253.
                val list = mutableListOf(topFunc)
                if (machineType != null && machineType == 405) {
                    // The locale decides between the -33 and the -34 entry.
                    val sosFunc: FuncBean = if (LocaleHelper.isNotChinese()) {
                        FuncBean(StringUtils.getString(2131888871), 2131231405, -33, des = StringUtils.getString(2131888873))
                    } else {
                        FuncBean(StringUtils.getString(2131888881), 2131231415, -34, des = StringUtils.getString(2131888882))
                    }
                    list.add(sosFunc)
                }
                list.add(FuncBean(StringUtils.getString(2131886845), 2131231403, 6, des = StringUtils.getString(2131889050), isOpen = isOpenPloval))
                if (machineType != null && machineType == 253) {
                    list.add(FuncBean(StringUtils.getString(2131887024), 2131231414, -20, des = StringUtils.getString(2131886859), isOpen = preventEnable))
                }
                if (AccountManager.isPlainCustomer) return list
                addCircleFuncs(list, circleId)
                list
            }

            18, 19, 20, 21 -> {
                // Both shared and non-shared devices begin with [-35, -7].
                val sects = mutableListOf(topFunc, FuncBean(StringUtils.getString(2131886803), 2131231410, -7))
                // Shared devices end with the default entry plus an optional circle entry and
                // never see the package entry.
                if (isShareDevice) {
                    sects.add(defaultFunc)
                    addOptionalCircleFunc(sects, circleId, currentRole)
                    return sects
                }
                if (showPurchasePackage) sects.add(packageFunc)
                sects.add(defaultFunc)
                if (AccountManager.isPlainCustomer) return sects
                addCircleFuncs(sects, circleId)
                sects
            }

            else -> ArrayList<FuncBean>()
        }
    }

    /**
     * 获取设备快捷功能菜单
     */
    fun getFuncsForDevice(device: Device?): List<FuncBean> {
        // A null device returns an empty list, so buildDetailItems adds no menu section.
        if (device == null) return ArrayList()

        val sceneType = device.sceneType
        val listType = device.listType
        val isShareDevice = device.isOtherShareDevice
        // Integer flags become true only when they equal 1; 0 and any other value count as off.
        val shareDeviceSwitchStatus = device.shareDeviceSwitchStatus == 1
        val showPurchasePackage = device.showPurchasePackage == 1

        // Scene 17 ignores the share flag, and scenes not listed give an empty list.
        return when (sceneType) {
            1 -> getScene1Funcs(listType)
            12 -> getScene12Funcs(isShareDevice, shareDeviceSwitchStatus, showPurchasePackage, device.machineType)
            14 -> getScene14Funcs(isShareDevice, shareDeviceSwitchStatus, showPurchasePackage)
            16 -> getScene16Funcs(isShareDevice, shareDeviceSwitchStatus, showPurchasePackage)
            17 -> getPurchaseFuncs(showPurchasePackage)
            18, 19, 20, 21 ->
                buildSceneFuncs(isShareDevice, shareDeviceSwitchStatus, showPurchasePackage, sceneType)
            22 -> getWifiSceneFuncs(isShareDevice, shareDeviceSwitchStatus, showPurchasePackage, device.machineType)

            else -> ArrayList()
        }
    }

    // ------------------------------------------------------------------
    //  设备列表收集
    // ------------------------------------------------------------------

    /** 按 sortIndex 升序比较设备 */
    class DeviceSortComparator : Comparator<Device> {
        /**
         * Ascending by sortIndex. Devices with equal sortIndex compare as 0, so the stable
         * sortedWith keeps them in their collection order.
         */
        override fun compare(o1: Device, o2: Device): Int = compareValues(o1.sortIndex, o2.sortIndex)
    }

    /**
     * 从 POI 分组列表中收集全部设备，按 sortIndex 排序.
     */
    fun collectDistinctDevices(poiDevices: List<GroupResp.PoiToDeviceAndStatusVOListDTO>?): List<Device> {
        // A null or empty input returns a new empty list.
        if (CollectionUtils.isEmpty(poiDevices)) {
            return ArrayList()
        }
        val devices = ArrayList<Device>()
        // Each group's devices are appended in turn, and a device found in several groups is added
        // once for each group.
        poiDevices?.forEach {
            if (!CollectionUtils.isEmpty(it.deviceAndStatusVOS)) {
                devices.addAll(it.deviceAndStatusVOS)
            }
        }
        // The sort is stable, so devices with equal sortIndex keep the order of their groups.
        return devices
            .sortedWith(DeviceSortComparator())
            .toMutableList()
    }

    // ------------------------------------------------------------------
    //  设备弹窗菜单 FuncBean 构造
    // ------------------------------------------------------------------

    /**
     * 从 Device 对象构建设备弹窗菜单功能列表.
     */
    fun getDeviceMenuFuncs(device: Device?): List<FuncBean> {
        // A null device returns an empty list.
        if (device == null) return ArrayList()
        val sceneType = device.sceneType
        val listType = device.listType
        val isShareDevice = device.isOtherShareDevice
        val showPurchasePackage = device.showPurchasePackage == 1

        return when (sceneType) {
            1 -> {
                // Scene 1 always starts with -6 and 5.
                val funcs = mutableListOf(createFuncBean(2131889216, 2131231519, -6),
                    createFuncBean(2131886768, 2131231517, 5))
                // The package entry needs both showPurchasePackage and listType 0.
                if (showPurchasePackage && listType == 0) {
                    funcs.add(createFuncBean(2131889276, 2131231514, -5))
                }
                // The list has more than two entries only when the package entry was added, and in
                // that case the first drawable is chosen. For example, showPurchasePackage = 1
                // with listType 0 gives size 3 and the first drawable, while anything else gives
                // the second.
                funcs.add(createFuncBean(2131888629, if (funcs.size > 2) 2131231513 else 2131231512, -29))
                funcs.add(createFuncBean(2131888677, 2131231493, -28))
                funcs.add(createFuncBean(2131886635, 2131231497, -9))
                funcs
            }
            12, 22 -> {
                // Shared devices get [-6, -26, -9]. Non-shared devices always reach at least three
                // entries before -26, so they get its first drawable and shared devices get the
                // second.
                val funcs = mutableListOf(createFuncBean(2131889216, 2131231519, -6))
                if (!isShareDevice) {
                    funcs.add(createFuncBean(2131886424, 2131231489, 6))
                    if (showPurchasePackage) {
                        funcs.add(createFuncBean(2131889276, 2131231514, -5))
                    }
                    funcs.add(createFuncBean(2131888839, 2131231516, -23))
                }
                funcs.add(createFuncBean(2131886686, if (funcs.size > 2) 2131231502 else 2131231501, -26))
                funcs.add(createFuncBean(2131886635, 2131231497, -9))
                funcs
            }
            14 -> {
                // Scene 14 has no -6 entry and uses fixed drawables, with no size-based choice.
                val funcs = ArrayList<FuncBean>()
                if (!isShareDevice) {
                    funcs.add(createFuncBean(2131888839, 2131231780, -23))
                }
                funcs.add(createFuncBean(2131886686, 2131231501, -26))
                funcs.add(createFuncBean(2131886635, 2131231496, -9))
                funcs
            }
            16 -> {
                // A non-shared device has two entries at this point, so the -26 entry takes the
                // first drawable only when the package entry is added. Shared devices have just
                // one entry and get the second.
                val funcs = mutableListOf(createFuncBean(2131889216, 2131231519, -6))
                if (!isShareDevice) {
                    funcs.add(createFuncBean(2131888839, 2131231780, -23))
                }
                if (showPurchasePackage && !isShareDevice) {
                    funcs.add(createFuncBean(2131889276, 2131231514, -5))
                }
                funcs.add(createFuncBean(2131886686, if (funcs.size > 2) 2131231502 else 2131231501, -26))
                funcs.add(createFuncBean(2131886635, 2131231497, -9))
                funcs
            }
            // Scene 17 gets only the -9 entry, whatever the share or package flags.
            17 -> {
                val funcs = ArrayList<FuncBean>()
                funcs.add(createFuncBean(2131886635, 2131231496, -9))
                funcs
            }
            18, 19, 20, 21 -> {
                // Shared devices keep the two starting entries, so their -26 entry uses the second
                // drawable.
                val funcs = mutableListOf(createFuncBean(2131889216, 2131231519, -6),
                    createFuncBean(2131886768, 2131231517, 5))
                if (!isShareDevice) {
                    if (showPurchasePackage) {
                        funcs.add(createFuncBean(2131889276, 2131231514, -5))
                    }
                    // At this point there are two or three entries, so the -2 drawable depends on
                    // the package entry. After -2, -23 and 6 are added the size is at least five,
                    // so -26 always takes its first drawable for non-shared devices.
                    funcs.add(createFuncBean(2131888583, if (funcs.size > 2) 2131231510 else 2131231509, -2))
                    funcs.add(createFuncBean(2131888839, 2131231516, -23))
                    funcs.add(createFuncBean(2131886424, 2131231490, 6))
                }
                funcs.add(createFuncBean(2131886686, if (funcs.size > 2) 2131231502 else 2131231501, -26))
                funcs.add(createFuncBean(2131886635, 2131231497, -9))
                funcs
            }
            else -> ArrayList()
        }
    }

    // ------------------------------------------------------------------
    //  "我的"页面菜单 MineFucBean 构造
    // ------------------------------------------------------------------

    fun getMineMenuItems(): List<MineFucBean> {
        // Plain customers get a single entry.
        if (AccountManager.isPlainCustomer) {
            return mutableListOf(
                MineFucBean(StringUtils.getString(2131888149), 2131232275, 6, 0, 2, *intArrayOf()),
            )
        }
        // For other accounts the order is the four base entries, then the two Chinese-locale
        // entries when present, then the 10 entry and the final three.
        return mutableListOf(
            MineFucBean(StringUtils.getString(2131887084), 2131232274, 1, 1, 1, *intArrayOf()),
            MineFucBean(StringUtils.getString(2131888145), 2131231617, 2, 2, 1, *intArrayOf()),
            MineFucBean(StringUtils.getString(2131888318), 2131232286, 3, 2, 1, *intArrayOf()),
            MineFucBean(StringUtils.getString(2131888456), 2131232272, -27, 2, 1, *intArrayOf()),
        ).apply {
            // The 8 and 9 entries are added only when LocaleHelper.isChinese() is true.
            if (LocaleHelper.isChinese()) {
                addAll(mutableListOf(
                    MineFucBean(StringUtils.getString(2131888879), 2131231625, 8, 3, 1, StringUtils.getString(2131888880), *intArrayOf()),
                    MineFucBean(StringUtils.getString(2131886490), 2131232287, 9, 1, 2, *intArrayOf(SizeUtils.dp2px(16f))),
                ))
            }
            // Both the fourth argument and the int array change with locale: 0 with SizeUtils.dp2px(16f) for
            // non-Chinese, 3 with 0 otherwise.
            add(MineFucBean(StringUtils.getString(2131889145), 2131232279, 10, if (LocaleHelper.isNotChinese()) 0 else 3, 1, *intArrayOf(if (LocaleHelper.isNotChinese()) SizeUtils.dp2px(16f) else 0)))
            // These last three entries are added for every account that is not a plain customer,
            // in every locale.
            addAll(mutableListOf(
                MineFucBean(StringUtils.getString(2131888149), 2131232275, 6, 1, 2, *intArrayOf(SizeUtils.dp2px(16f))),
                MineFucBean(StringUtils.getString(2131888231), 2131232276, -52, 2, 1, *intArrayOf()),
                MineFucBean(StringUtils.getString(2131887108), 2131232283, 7, 3, 3, *intArrayOf()),
            ))
        }
    }

    /**
     * The result always holds three entries, in the order 1, 2, 3.
     */
    fun getSettingsMenus(): List<MineFucBean> {
        val result = mutableListOf<MineFucBean>()
        // The first entry shows AccountManager.getMaskedUserName() as its text.
        result.add(
            MineFucBean(
                StringUtils.getString(2131886135), 0, 1, 1, 1,
                0, AccountManager.getMaskedUserName(), 2131099870, *intArrayOf(0)
            )
        )
        // Both the label and the color resource of the second entry switch on
        // AccountManager.isPasswordSet.
        result.add(
            MineFucBean(
                StringUtils.getString(2131888492), 0, 2, 3, 1, 0,
                StringUtils.getString(if (AccountManager.isPasswordSet) 2131888820 else 2131888217),
                if (AccountManager.isPasswordSet) 2131099870 else 2131099915,
                *intArrayOf()
            )
        )
        result.add(
            MineFucBean(
                StringUtils.getString(2131886462), 0, 3, 0, 4,
                *intArrayOf(SizeUtils.dp2px(16f))
            )
        )
        return result
    }

    /**
     * Example: a non-plain account in a non-Chinese locale gives types [1, 2, 3, 8, 7], and in a
     * Chinese locale gives [1, 2, 4, 5, 7]. A plain customer loses the first entry.
     */
    fun getProfileMenus(): List<MineFucBean> {
        val result = mutableListOf<MineFucBean>()
        if (!AccountManager.isPlainCustomer) {
            result.add(MineFucBean(StringUtils.getString(2131888324), 2131231672, 1, 1, 1))
        }
        // The fourth argument is 1 for plain customers. Otherwise it is 2 in a non-Chinese locale
        // and 3 in a Chinese one.
        result.add(
            MineFucBean(
                StringUtils.getString(2131886136), 2131231220, 2,
                if (AccountManager.isPlainCustomer) 1 else if (LocaleHelper.isNotChinese()) 2
                else 3, 1
            )
        )
        if (LocaleHelper.isNotChinese()) {
            result.add(MineFucBean(StringUtils.getString(2131889024), 2131231552, 3, 3, 1))
        }
        // The locale picks either the single 8 entry or the pair of 4 and 5 entries.
        if (LocaleHelper.isNotChinese()) {
            result.add(MineFucBean(StringUtils.getString(2131886767), 2131231377, 8, 1, 4, *intArrayOf(SizeUtils.dp2px(16f))))
        } else {
            result.add(MineFucBean(StringUtils.getString(2131888325), 2131231671, 4, 1, 4, *intArrayOf(SizeUtils.dp2px(16f))))
            result.add(MineFucBean(StringUtils.getString(2131889053), 2131231781, 5, 2, 4))
        }
        // Entry 7 is always last, whatever the account or locale.
        result.add(MineFucBean(StringUtils.getString(2131886115), 2131231818, 7, 3, 4))
        return result
    }

    // ------------------------------------------------------------------
    //  判定函数
    // ------------------------------------------------------------------

    /** 设备非空且场景不是 12、14、16、17、22 */
    fun isTrackable(device: Device?): Boolean {
        // The elvis return makes a null device give false.
        val sceneType = device?.sceneType ?: return false
        // Other values, such as 1, 18–21 or 0, return true.
        return sceneType != 17 && sceneType != 16 && sceneType != 12 && sceneType != 22 && sceneType != 14
    }
}
