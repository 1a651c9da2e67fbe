/*
 * Resolves the app's display locale and the list of languages offered to the user. A language
 * applied through LanguageUtils takes priority; otherwise getFallbackLocale derives one from the
 * system language. getLocaleTag turns the result into a language_REGION string.
 * AccountManager.isHereMode decides whether Simplified Chinese is listed and whether the fallback
 * is fixed to Locale.CHINA.
 */
package com.valrevan.gps.util

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.bean.LangBean
import java.util.Locale

object LocaleHelper {

    fun getAppLocale2(): Locale {
        val appLocale = LanguageUtils.getAppliedLanguage()
        return appLocale ?: getFallbackLocale()
    }

    fun getLocaleTag(): String {
        val language = getAppLocale2().language ?: "en"
        val region = if (TextUtils.isEmpty(getAppLocale2().country)) {
            ""
        } else {
            // Example: Locale("zh","hk") gives "zh_HK", while a locale with no country gives just
            // its language, such as "en".
            StringUtils.format("_%s", getAppLocale2().country.uppercase())
        }
        return StringUtils.format("%s%s", language, region)
    }

    fun getSupportedLanguages(): List<LangBean> {
        return buildList {
            add(LangBean("English", Locale.ENGLISH, "en"))
            if (!AccountManager.isHereMode) add(LangBean("简体中文", Locale.CHINA, "zh_CN"))
            add(LangBean("繁體中文", Locale("zh", "HK"), "zh_HK"))
            add(LangBean("Español", Locale("es", ""), "es"))
            add(LangBean("Руская", Locale("ru", ""), "ru"))
            add(LangBean("Português", Locale("pt", ""), "pt"))
            add(LangBean("Deutsch", Locale.GERMAN, "de"))
            add(LangBean("Français", Locale.FRENCH, "fr"))
            add(LangBean("Italiano", Locale.ITALIAN, "it"))
            add(LangBean("日本語", Locale.JAPANESE, "ja"))
        }
    }

    /**
     * appLocale 为 null 时使用的默认语言，
     * 尽量与设备语言相对应
     */
    fun getFallbackLocale(): Locale {
        // 当前系统语言环境
        val systemLocale = LanguageUtils.getSystemLanguage()
        LogUtils.d("systemLocale: ${systemLocale.language}")
        if (!AccountManager.isHereMode) return Locale.CHINA // 不在 Here 环境时默认为中文
        // Walks the supported list in order and returns the first entry that matches the system
        // locale. Traditional and Simplified Chinese are matched by region or script, and other
        // languages by comparing the system language code with each entry's language field.
        // Example: a zh_MO system locale matches the zh_HK entry through the Traditional check.
        getSupportedLanguages().forEach {
            if (isTraditionalChinese(systemLocale) && isTraditionalChinese(it.locale)) {
                // 当支持的语言环境为繁体中文 && 当前系统语言环境为繁体中文 则返回繁体中文
                return it.locale
            } else if (isSimplifiedChinese(systemLocale) && isSimplifiedChinese(it.locale)) {
                // 当支持的语言环境为简体中文 && 当前系统语言环境为简体中文 则返回简体中文
                return it.locale
            } else if (LanguageUtils.getSystemLanguage().language == it.language) {
                // 同语系下,返回目标语言
                return it.locale
            }
        }
        // Reached when no entry matches, for example when the system language is missing from the
        // list.
        return Locale.ENGLISH
    }

    /**
     * True only for Simplified Chinese, so an app locale of zh_HK returns false.
     */
    fun isChinese(): Boolean = isSimplifiedChinese(getAppLocale2())

    fun isNotChinese(): Boolean = !isSimplifiedChinese(getAppLocale2())

    fun isSimplifiedChinese(currentLocale: Locale): Boolean {
        if (currentLocale.language == "zh") {
            // Only "zh" with region CN or SG counts. A bare "zh" locale with no region returns
            // false.
            when (currentLocale.country.uppercase()) {
                "CN", "SG" -> return true
            }
        }
        return false
    }

    fun isTraditionalChinese(currentLocale: Locale): Boolean {
        if (currentLocale.language == "zh") {
            // Region TW, HK or MO, or the Hant script, marks a locale as Traditional. So
            // zh-Hant-CN passes here even though isSimplifiedChinese also accepts it.
            when {
                // 地区检查
                currentLocale.country.uppercase() == "TW"
                        || currentLocale.country.uppercase() == "HK"
                        || currentLocale.country.uppercase() == "MO"
                    -> return true
                // 脚本检查
                currentLocale.script == "Hant" -> return true
                else -> return false
            }
        }
        return false
    }
}
