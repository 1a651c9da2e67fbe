/*
 * Refreshes friends for the fragment's current circle, passing null when no group is selected,
 * then uploads the position.
 */
package com.valrevan.gps.module.home

import com.valrevan.gps.util.AppHelper

class CircleSelectAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.searchFriends(fragment.currentGroup?.circleId)
        AppHelper.uploadPosition3()
    }
}
