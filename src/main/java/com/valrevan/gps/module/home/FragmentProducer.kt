/*
 * Returns the same captured fragment instance on every call.
 */
package com.valrevan.gps.module.home

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
