package com.valrevan.gps.util

object DisplayUtil {
    /** The identity icons are drawn for Chinese locales only. */
    fun shouldHideIdentityIcon(): Boolean = LocaleHelper.isNotChinese()
}
