/*
 * Java-callable names for Context and Boolean extensions: three names find the hosting
 * FragmentActivity, giving null for a null context, and two convert a flag.
 */
package com.valrevan.gps.util

import android.content.Context
import androidx.fragment.app.FragmentActivity

object ContextUtils {
    fun getActivity(context: Context?): FragmentActivity? = context?.findActivity()

    fun findActivity(context: Context?): FragmentActivity? = context?.findActivity()

    fun getFragmentActivity(context: Context?): FragmentActivity? = context?.findActivity()

    fun toVisibility(visible: Boolean): Int = visible.booleanToVisibility()

    fun booleanToInt(on: Boolean): Int = on.booleanToInt()
}
