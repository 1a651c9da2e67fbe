package com.valrevan.gps.constant

/**
 * Which alarm sets and work modes a machine type offers. A group lists the models the checkout's
 * code names for it; one whose models it does not name is empty, so those models take the
 * callers' fallbacks.
 */
object FeatureFlags {
    private val NONE = emptySet<Int>()

    fun isLowBatteryShakeTamperType(machineType: Int?) = machineType in NONE
    fun isShakeOnlyType(machineType: Int?) = machineType in NONE
    fun isPowerOffShakeType(machineType: Int?) = machineType in NONE
    fun isShakePowerOffOnType(machineType: Int?) = machineType in NONE
    fun isLowBatteryShakeRemovalType(machineType: Int?) = machineType in NONE
    fun isNoStillThresholdType(machineType: Int?) = machineType in NONE
    fun isAllModes(mode: Int?) = mode in NONE
    fun isBasicModes(mode: Int?) = mode in NONE
    fun isSecondaryModes(mode: Int?) = mode in NONE
    fun isSecondaryModesAlt(mode: Int?) = mode in NONE
    fun isBasicModesAlt(mode: Int?) = mode in NONE
    fun isAllModesAlt(mode: Int?) = mode in NONE
    fun isPreciseModes(mode: Int?) = mode in NONE

    /** Models with a microphone can record the surroundings. */
    fun supportsAntiTheftAudio(deviceType: Int?) = deviceType != null && DeviceType.hasVoice(deviceType)

    fun supportsUploadInterval(deviceType: Int?) = deviceType != null && DeviceConfig.supportIntervalService(deviceType)
}
