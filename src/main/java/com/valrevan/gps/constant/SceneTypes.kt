package com.valrevan.gps.constant

import com.valrevan.gps.module.blue.BleCharacteristicConfig

/**
 * Groups of scene types (the kind of target: 1 a family member's phone, 2 to 9 and 18 to 21 vehicles (the detail
 * panel's refresh, statistics and remote control of DeviceMenuBuilder), 16 and 17 Bluetooth tags, 12 and 22 pets) and of machine types (device models) that pick the screens, commands
 * and alarms a target gets. A machine-type group lists the models the checkout's code names for
 * it; a group whose models it does not name is empty, so those models take the callers' literal
 * fallbacks.
 */
object SceneTypes {
    private val PHONE = setOf(1)
    private val VEHICLES = setOf(2, 3, 4, 5, 6, 7, 8, 9, 18, 19, 20, 21)
    private val BLUETOOTH = setOf(16, 17)
    private val PETS = setOf(12, 22)
    private val NONE = emptySet<Int>()

    private fun Set<Int>.has(type: Int?) = type != null && type in this

    // Scene types
    fun isPhoneType(sceneType: Int?) = PHONE.has(sceneType)
    // Trackers located on command (the detail panel's refresh): vehicles and pets.
    fun isCarScene(sceneType: Int?) = VEHICLES.has(sceneType) || PETS.has(sceneType)
    fun isBluetoothScene(sceneType: Int?) = BLUETOOTH.has(sceneType)
    fun isBluetoothLocateDevice(sceneType: Int?) = BLUETOOTH.has(sceneType)
    fun isHiddenStateScene(sceneType: Int?) = BLUETOOTH.has(sceneType)
    fun isGroupScene(sceneType: Int?) = VEHICLES.has(sceneType) || PETS.has(sceneType)
    fun isTrackType(sceneType: Int?) = VEHICLES.has(sceneType) || PETS.has(sceneType)
    fun isRecordType(sceneType: Int?) = PHONE.has(sceneType)
    fun isSpecialScene(sceneType: Int?) = PHONE.has(sceneType)
    fun isTrajectoryScene(sceneType: Int?) = VEHICLES.has(sceneType) || PETS.has(sceneType)
    fun isActivationSceneType(sceneType: Int?) = VEHICLES.has(sceneType)
    fun isUnbindScene(sceneType: Int?) = VEHICLES.has(sceneType) || PETS.has(sceneType) || BLUETOOTH.has(sceneType)
    fun isMessageScene(sceneType: Int?) = PHONE.has(sceneType)
    fun isOfflineScene(sceneType: Int?) = BLUETOOTH.has(sceneType)
    fun isOfflineAlarmScene(sceneType: Int?) = VEHICLES.has(sceneType) || PETS.has(sceneType)
    fun isFixedScene(sceneType: Int?) = BLUETOOTH.has(sceneType)
    fun isWarehouseScene(sceneType: Int?) = NONE.has(sceneType)
    fun isSupported(sceneType: Int?) = VEHICLES.has(sceneType) || PETS.has(sceneType) || BLUETOOTH.has(sceneType)
    fun isExcluded(sceneType: Int?) = BLUETOOTH.has(sceneType)
    fun isSceneDevice(sceneType: Int?) = BLUETOOTH.has(sceneType)

    // Bluetooth tag aliases
    fun isCommonBleAlias(alias: String?) = alias?.contains("iTAG", ignoreCase = true) == true
    // Tags whose writes are whole texts (BlueDirectWriter sends them as they stand); the common tags' "0%s"
    // texts and their notify entry 0 are BlueNotifyManager's.
    fun isDirectWrite(alias: String?) = !isCommonBleAlias(alias) && BleCharacteristicConfig.getCharacteristicsByAlias(alias) != null

    // Machine types: alarms
    private val VIBRATION = setOf(97, 98, 226, 227, 234, 235)
    fun isVibrationType(machineType: Int?) = VIBRATION.has(machineType)
    fun isVibrationOnly(machineType: Int?) = NONE.has(machineType)
    fun isVibrationAndPower(machineType: Int?) = NONE.has(machineType)
    fun isVibPowerType(machineType: Int?) = NONE.has(machineType)
    fun isPowerType(machineType: Int?) = NONE.has(machineType)
    fun isPowerOnly(machineType: Int?) = NONE.has(machineType)
    fun hasExBattery(machineType: Int?) = NONE.has(machineType)
    fun isDdbjType(machineType: Int?) = NONE.has(machineType)
    fun isTypeN(machineType: Int?) = NONE.has(machineType)
    fun isGeofenceType(machineType: Int?) = NONE.has(machineType)
    fun isGeofenceType2(machineType: Int?) = NONE.has(machineType)
    fun isPlainType(machineType: Int?) = NONE.has(machineType)
    fun hasSosAlarm(machineType: Int?) = NONE.has(machineType)
    fun isHiddenStateMachine(machineType: Int?) = NONE.has(machineType)
    fun isWithoutStayLogo(machineType: Int?) = NONE.has(machineType)
    fun isADScene(machineType: Int?) = NONE.has(machineType)
    fun isBleMachine(machineType: Int?) = NONE.has(machineType)

    // Machine types: work-mode and command tables
    fun isSzcsType(deviceType: Int?) = deviceType != null && DeviceConfig.belongG510Device(deviceType)
    fun isNpModeType(deviceType: Int?) = setOf(417).has(deviceType)
    fun isInstantLocateType(deviceType: Int?) = setOf(371).has(deviceType)
    fun isOfflineModeType(deviceType: Int?) = NONE.has(deviceType)
    fun isNmsetSoundType(deviceType: Int?) = NONE.has(deviceType)
    fun isDefModeType(deviceType: Int?) = NONE.has(deviceType)
    fun isDailyModeType(deviceType: Int?) = NONE.has(deviceType)
    fun isMicThresholdType(deviceType: Int?) = NONE.has(deviceType)
    fun isNmsetHashType(deviceType: Int?) = NONE.has(deviceType)
    fun isNmsetPlainType(deviceType: Int?) = NONE.has(deviceType)
    fun isTimerType(deviceType: Int?) = NONE.has(deviceType)
    fun isWakeType(deviceType: Int?) = NONE.has(deviceType)
    fun isYckgjType(deviceType: Int?) = NONE.has(deviceType)
    fun isFiveModeType(deviceType: Int?) = NONE.has(deviceType)
    fun isFourModeShortType(deviceType: Int?) = NONE.has(deviceType)
    fun isSecondsSingleHintType(deviceType: Int?) = NONE.has(deviceType)
    fun isSecondsDualHintType(deviceType: Int?) = NONE.has(deviceType)
    fun isFourModeType(deviceType: Int?) = NONE.has(deviceType)
    fun isFiveModeExtraType(deviceType: Int?) = NONE.has(deviceType)
    fun isPrecisionSleepType(deviceType: Int?) = NONE.has(deviceType)
    fun isThreeModeType(deviceType: Int?) = NONE.has(deviceType)
    fun isThreeModeNoDefaultType(deviceType: Int?) = NONE.has(deviceType)
    fun isSecondsThreeModeType(deviceType: Int?) = NONE.has(deviceType)
    fun isThreeModeNormalDefaultType(deviceType: Int?) = NONE.has(deviceType)
    fun isSuperPowerSavingType(deviceType: Int?) = NONE.has(deviceType)
    fun supportsLocationDesc(deviceType: Int?) = NONE.has(deviceType)

    // Page types (AppStore.pageSize): command and alarm pages
    fun isAllCommandsType(type: Int?) = NONE.has(type)
    fun isRemoteCommand2Type(type: Int?) = NONE.has(type)
    fun isDeviceSettingsType(type: Int?) = NONE.has(type)
    fun isDeviceCommand2Type(type: Int?) = NONE.has(type)
    fun isFullCommandType(type: Int?) = NONE.has(type)
    fun isBasicCommand2Type(type: Int?) = NONE.has(type)
    fun isBasicCommandType(type: Int?) = NONE.has(type)
    fun isRemoteCommand3Type(type: Int?) = NONE.has(type)
    fun isAlarmListType(type: Int?) = NONE.has(type)
    fun isRestartCommand3Type(type: Int?) = NONE.has(type)
    fun isBasicCommand3Type(type: Int?) = NONE.has(type)
    fun isRemoteCommandType(type: Int?) = NONE.has(type)
    fun isBatShockRem(level: Int?) = NONE.has(level)
    fun isSenAlarm(level: Int?) = NONE.has(level)
    fun isPowerSen(level: Int?) = NONE.has(level)
    fun isBatSenRem(level: Int?) = NONE.has(level)
    fun isBatteryAlarm(level: Int?) = NONE.has(level)
    fun isBatteryAlarm2(level: Int?) = NONE.has(level)
    fun isSensorPower(level: Int?) = NONE.has(level)
    fun isPower(level: Int?) = NONE.has(level)
    fun isGeneric(level: Int?) = NONE.has(level)
    fun isSwitch(level: Int?) = NONE.has(level)

    /** Model names by machine type. */
    fun machineTypeNames(): Map<Int, String> = DeviceConfig.deviceName

    fun getModelNames(): Map<Int, String> = DeviceConfig.deviceName
}
