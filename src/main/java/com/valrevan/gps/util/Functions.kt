package com.valrevan.gps.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.squareup.picasso.Callback
import com.valrevan.gps.bean.Device
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// Function forms that callers use for helpers written elsewhere in util under other names.

fun toVisibility(visible: Boolean): Int = visible.booleanToVisibility()

fun findActivity(context: Context?): FragmentActivity? = context?.findActivity()

// Callers written in function form for the receiver helpers of Extensions.kt: the value comes first.
fun booleanToVisibility(visible: Boolean): Int = visible.booleanToVisibility()

fun booleanToInt(on: Boolean): Int = on.booleanToInt()

fun toOnOff(on: Boolean): String = on.toOnOff()

fun isFlagOne(value: String?): Boolean = value.isFlagOne()

fun trimAtPercent(template: String): String = template.trimAtPercent()

fun toJsonArray(keyword: String): String = keyword.toJsonArray()

fun toJsonObject(value: String, key: String): String = value.toJsonObject(key)

fun statusText(on: String?): String = on.statusText()

fun statusLabel(mode: String?): String = mode.statusLabel()

fun descriptionText(text: String?): String = text.descriptionText()

fun payTypeName(payType: Int?): String = payType.payTypeName()

fun formatDecimal(value: Double): String = value.formatDecimal()

fun loadDeviceImage(view: ImageView, device: Device, callback: Callback? = null) = view.loadDeviceImage(device, callback)

fun setThrottledClick(view: View, block: (View) -> Unit) = view.clickWithTrigger(block = block)

fun toParamKv(template: String): String = template.trimAtPercent()

fun toJSONArrayString(keyword: String): String = keyword.toJsonArray()

fun toValue(on: Boolean): Int = on.booleanToInt()

fun toJsonString(value: String, key: String): String = value.toJsonObject(key)

fun toSwitch(value: String?): Boolean = value.isFlagOne()

fun getCallModeText(mode: String?): String = mode.statusLabel()

fun getTimingSwitchText(on: String?): String = on.statusText()

fun processHtml(html: String?): String = html.descriptionText()

fun String.highlightAll(vararg keywords: String): String = TextHighlighter.highlightAll(this, *keywords)

fun Long.formatMillisWithPattern(pattern: String): String = DateUtils.formatMillisWithPattern(this, pattern)

fun Context.showIconToast(value: String, resId: Int) = AppHelper.showIconToast(this, value, resId)

/** The class name of the activity behind this context, or null when there is none. */
fun Context.getActivityName(): String? = findActivity()?.javaClass?.simpleName

/** The number in the text, or 0 when it holds none. */
fun String?.toIntDefaultValueEx(): Int = this?.trim()?.toIntOrNull() ?: 0

/**
 * The price after the currency symbol, with at least minDecimals and at most two decimals
 * ("9.90" gives "$9.9", "10.00" gives "$10" with 0); a price that is not a number is shown as given.
 */
fun formatPrice(price: String?, minDecimals: Int, symbol: String): String {
    val amount = price?.trim()?.toBigDecimalOrNull() ?: return symbol + (price ?: "")
    val format = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
    format.minimumFractionDigits = minDecimals
    return symbol + format.format(amount)
}

val String?.orDash: String? get() = orDash()
