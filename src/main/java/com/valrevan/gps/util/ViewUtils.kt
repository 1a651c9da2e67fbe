package com.valrevan.gps.util

import android.view.View

/**
 * The command-value and view helpers the alarm, command and service screens call by this name.
 * A command template such as "SENALM,%s#" is sent filled with a flag (1 on, 0 off) and the
 * parameters {"on":"1"}; its result is queried and matched by the search value ["SENALM,"], the
 * template cut at its placeholder and wrapped as a JSON array.
 */
object ViewUtils {
    fun toFlag(on: Boolean): Int = on.booleanToInt()

    fun toSwitchValue(on: Boolean): Int = on.booleanToInt()

    fun booleanToInt(on: Boolean): Int = on.booleanToInt()

    fun baseKeyword(template: String): String = template.trimAtPercent()

    fun encodeOrder(template: String): String = template.trimAtPercent()

    fun toSearchValue(keyword: String): String = keyword.toJsonArray()

    fun formatOrder(keyword: String): String = keyword.toJsonArray()

    fun buildSearchValue(keyword: String): String = keyword.toJsonArray()

    fun buildParam(value: String, key: String): String = value.toJsonObject(key)

    fun toMessage(value: String, key: String): String = value.toJsonObject(key)

    fun toParamJson(value: String, key: String): String = value.toJsonObject(key)

    fun parseOn(value: String?): Boolean = value.isFlagOne()

    fun isOn(value: String?): Boolean = value.isFlagOne()

    fun parseBoolean(value: String?): Boolean = value.isFlagOne()

    fun getSwitchStatus(on: String?): String = on.statusText()

    fun switchValue(on: String?): String = on.statusText()

    fun formatSwitch(on: String?): String = on.statusText()

    fun onOffText(on: String?): String = on.statusText()

    fun formatEffective(on: String?): String = on.statusText()

    fun formatCallMode(mode: String?): String = mode.statusLabel()

    fun voiceLevel(level: String?): String = level.levelText()

    /** The shock level is shown as the device reports it. */
    fun shockLevel(level: String?): String = level ?: ""

    fun formatDecimal(value: Double): String = FormatUtils.formatOneDecimal(value)

    fun formatDouble(value: Double): String = FormatUtils.formatOneDecimal(value)

    fun formatHtml(html: String?): String = html.descriptionText()

    fun toSafeString(text: String?): String = text ?: ""

    fun visibleOrGone(visible: Boolean): Int = visible.booleanToVisibility()

    fun toVisibility(visible: Boolean): Int = visible.booleanToVisibility()

    fun visible(visible: Boolean): Int = visible.booleanToVisibility()

    fun visibility(visible: Boolean): Int = visible.booleanToVisibility()

    fun Boolean.toViewStatus(): Int = booleanToVisibility()

    fun <T : View> setOnSingleClick(view: T, block: (T) -> Unit) = view.clickWithTrigger(block = block)

    fun <T : View> setSingleClickListener(view: T, block: (T) -> Unit) = view.clickWithTrigger(block = block)

    fun <T : View> onSingleClick(view: T, block: (T) -> Unit) = view.clickWithTrigger(block = block)
}
