package com.valrevan.gps.util

/**
 * Number texts as FormatUtils writes them: up to two decimals ("12.5"), or one.
 */
object NumberFormats {
    @JvmStatic
    fun decimalFormat(value: Double): String = FormatUtils.formatDecimal(value)

    @JvmStatic
    fun formatNumber(value: Double): String = FormatUtils.formatDecimal(value)

    @JvmStatic
    fun format(value: Double): String = FormatUtils.formatDecimal(value)

    @JvmStatic
    fun formatDecimal(value: Double): String = FormatUtils.formatDecimal(value)
}
