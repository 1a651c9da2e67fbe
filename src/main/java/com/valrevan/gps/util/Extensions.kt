/*
 * Kotlin extension helpers. They turn nullable strings and codes into localized labels or dashes,
 * and load device images with a device-type icon as the fallback. They also throttle clicks on a
 * view by keeping the delay and the last accepted time in view tags, wrap a string as a
 * one-element JSON array or object, and find the hosting FragmentActivity from a Context. Every
 * function stands alone, except that `clickWithTrigger` and `isTriggerReady` share the two
 * tag-backed properties at the end of the file.
 */
package com.valrevan.gps.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valrevan.gps.R
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupManageResp
import com.valrevan.gps.bean.ReportBean
import com.valrevan.gps.constant.IconResources
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONObject

fun String?.statusText(): String = when {
    isNullOrEmpty() -> StringUtils.getString(R.string.disable)
    // Only the exact value "1" reads as open. Null, empty and every other value read as disabled.
    this == "1" -> StringUtils.getString(R.string.open)
    else -> StringUtils.getString(R.string.disable)
}

fun String?.descriptionText(): String = when {
    isNullOrEmpty() -> StringUtils.getString(R.string.no_description_available)
    else -> this.replace("<style> body,html,p{ margin: 0; } </style>", "")
}

fun String.trimAtPercent(): String {
    return when {
        isEmpty() -> ""
        // The string is cut just before the first "%". For example, "85%" becomes "85", and "%"
        // becomes "".
        contains("%") -> this.substring(0, indexOf("%"))
        else -> this
    }
}

fun Int?.payTypeName(): String {
    // Unlisted codes and null give "-". For example, 2 gives "-".
    return when (this) {
        3 -> "stripe"
        1 -> StringUtils.getString(R.string.wechat)
        5 -> "paypal"
        0 -> StringUtils.getString(R.string.alipay)
        else -> "-"
    }
}

fun String?.localizedLabel(): String = if (this.isNullOrEmpty()) {
    StringUtils.getString(R.string.localized_ui_048)
} else {
    // A non-empty value is passed as the format argument of the localized string.
    StringUtils.getString(R.string.localized_ui_049, this)
}

fun String?.isFlagOne() = this.isNullOrEmpty().not() && this == "1"

fun Boolean.booleanToInt() = if (this) 1 else 0

fun Boolean.booleanToVisibility() = if (this) View.VISIBLE else View.GONE

/**
 * Null or empty values, and anything other than "70" or "76", fall back to medium.
 */
fun String?.levelText(): String = if (this.isNullOrEmpty()) {
    StringUtils.getString(R.string.medium)
} else when (this) {
    "70" -> StringUtils.getString(R.string.localized_ui_050)
    "76" -> StringUtils.getString(R.string.localized_ui_051)
    else -> StringUtils.getString(R.string.medium)
}

fun <T : View> T.isTriggerReady(): Boolean {
    val now = System.currentTimeMillis()
    // Only an accepted click moves the last time forward, so rejected taps do not extend the wait.
    // With a delay of 600: a click at 1000 is accepted, one at 1400 is rejected, and one at 1600
    // is accepted because 1600 − 1000 = 600. The first click is always accepted, because the
    // default last time is −601.
    if (now - triggerLastTime >= triggerDelay) {
        triggerLastTime = now
        return true
    }
    return false
}

fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    // The delay is stored on the view before the listener is set. Setting this listener replaces
    // any click listener the view already had.
    triggerDelay = time
    setOnClickListener {
        if (isTriggerReady()) {
            block(it as T)
        }
    }
}

/**
 * At most one fractional digit is kept and a trailing ".0" is dropped. For example, 3.0 becomes
 * "3" and 2.46 becomes "2.5".
 */
fun Double.formatDecimal(): String = DecimalFormat("0.#").format(this)

fun String?.truncateWithEllipsis(maxLength: Int): String? {
    this ?: return null
    // maxLength counts the characters kept before "...". For example, "abcdef" with 3 becomes
    // "abc...".
    return if (length > maxLength) {
        "${substring(0, maxLength)}..."
    } else {
        this
    }
}

fun Context.findActivity(): FragmentActivity? {
    var context = this
    // The chain of base contexts is followed until a FragmentActivity is found. A context with no
    // activity in its chain, such as the application context, gives null.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    return null
}

fun ImageView.loadDeviceAvatar(device: AlarmMsgData) {
    // The device-type icon serves as both the placeholder and the error image, so a missing URL or
    // a failed load shows the icon. The Picasso loaders below work the same way.
    val resId = IconResources.deviceTypeIcon(device.machineType)
    Picasso.with(context).load(device.avatar).placeholder(resId).error(resId).into(this)
}

fun ImageView.loadDeviceImage(device: Device, callback: Callback? = null) {
    val resId = IconResources.deviceTypeIcon(device.machineType)
    Picasso.with(context).load(device.imageURL).placeholder(resId).error(resId).into(this, callback)
}

fun ImageView.loadResourceImage(@DrawableRes resourceId: Int) {
    Glide.with(context).applyDefaultRequestOptions(RequestOptions()).load(resourceId).into(this)
}

fun ImageView.loadCircleImage(device: GroupManageResp.CircleVO) {
    val resId = IconResources.deviceTypeIcon(device.machineType)
    Picasso.with(context).load(device.imageURL).placeholder(resId).error(resId).into(this)
}

fun ImageView.loadReportAvatar(device: ReportBean) {
    val resId = IconResources.deviceTypeIcon(device.machineType)
    Picasso.with(context).load(device.avatar).placeholder(resId).error(resId).into(this)
}

fun String?.statusLabel(): String {
    return when {
        // Only "3" gives the second label. Null, empty and every other value give the first.
        isNullOrEmpty() -> StringUtils.getString(R.string.localized_ui_046)
        this == "3" -> StringUtils.getString(R.string.localized_ui_047)
        else -> StringUtils.getString(R.string.localized_ui_046)
    }
}

/**
 * The result is never null despite its type, because null and "" both become "-".
 */
fun String?.orDash(): String? = this?.ifEmpty { "-" } ?: "-"

fun String?.joinWithSeparator(index: Int, split: String): String {
    return if (this.isNullOrEmpty().not()) {
        // An index above 0 puts the separator after the text, and 0 or below puts it before. For
        // example, "a" with index 0 and "," becomes ",a", while index 2 gives "a,". An empty value
        // becomes "-" with no separator.
        if (index > 0) "${this}${split}" else "${split}${this}"
    } else "-"
}

fun String.toInt(): Int {
    // Integer.parseInt throws NumberFormatException for text that is not a decimal integer.
    return Integer.parseInt(this)
}

fun String.toJsonArray(): String {
    // The string becomes a one-element JSON array with JSON escaping applied. For example, x
    // becomes ["x"].
    return JSONArray(ArrayList<String>().apply { add(this@toJsonArray) }).toString()
}

fun String.toJsonObject(key: String): String {
    // The result is a one-key JSON object. For example, "v".toJsonObject("k") gives {"k":"v"}.
    return JSONObject(HashMap<String, String>().apply { put(key, this@toJsonObject) }).toString()
}

fun Boolean.toOnOff(): String {
    return if (this) "ON" else "OFF"
}

// Minimum interval between two accepted clicks, stored as a view tag
var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else 600
    set(value) {
        setTag(1123461123, value)
    }

// Time of the last accepted click, stored as a view tag
var <T : View> T.triggerLastTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else -601
    set(value) {
        setTag(1123460103, value)
    }

fun Activity?.isAlive(): Boolean {
    // A null activity counts as not alive.
    return this != null && !isDestroyed && !isFinishing
}
