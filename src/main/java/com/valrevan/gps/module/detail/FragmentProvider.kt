/*
 * Adapts a fixed fragment into a function that always returns it.
 */
package com.valrevan.gps.module.detail

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
