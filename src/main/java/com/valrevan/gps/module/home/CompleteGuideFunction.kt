/*
 * Wraps the fragment's layout-guide completion as a no-argument callback.
 */
package com.valrevan.gps.module.home

class CompleteGuideFunction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.completeLayoutGuide()
    }
}
