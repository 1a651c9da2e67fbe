/*
 * Mirrors the bottom sheet behaviour's state into the panel's panelState string, and hides the
 * switch guide as soon as the sheet slides.
 */
package com.valrevan.gps.module.home

import android.view.View
import com.valrevan.gps.databinding.FragmentHomeBinding
import com.valrevan.gps.widget.BottomSheetBehavior

class BottomSheetStateListener(private val binding: FragmentHomeBinding) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        binding.bottomSheet.panelState = when (newState) {
            1, 2 -> "intermediate"
            3 -> "expanded"
            else -> "default"
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // INVISIBLE keeps the guide's layout space, and nothing here makes it visible again.
        binding.layoutSwitchGuide.root.visibility = View.INVISIBLE
    }
}
