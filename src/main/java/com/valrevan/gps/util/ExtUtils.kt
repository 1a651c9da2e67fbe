/*
 * Delegates two helpers: a context's FragmentActivity, which is null for a null context, and
 * FormatUtils decimal text.
 */
package com.valrevan.gps.util

import android.content.Context
import androidx.fragment.app.FragmentActivity

object ExtUtils {
    fun getFragmentActivity(context: Context?): FragmentActivity? = context?.findActivity()

    fun formatNumber(value: Double): String = FormatUtils.formatDecimal(value)
}
