/*
 * Rounds half-up to two places from the decimal string, so 2.345 gives "2.35".
 */
package com.valrevan.gps.util

import java.math.BigDecimal

object DecimalFormatHelper {
    fun formatTwoDecimals(value: Double): String {
        val decimal = BigDecimal(value.toString())
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
    }
}
