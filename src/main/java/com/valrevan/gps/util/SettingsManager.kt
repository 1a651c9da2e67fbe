package com.valrevan.gps.util

object SettingsManager {
    /** Calling the emergency contacts is offered in Chinese locales. */
    fun isEmergencyCallEnabled(): Boolean = LocaleHelper.isChinese()
}
