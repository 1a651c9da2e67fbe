package com.valrevan.gps.util

object ModeHelper {
    /** Outside Chinese locales the payment types are limited to those the adapter offers. */
    fun isLimitedMode(): Boolean = LocaleHelper.isNotChinese()
}
