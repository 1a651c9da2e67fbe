/*
 * Shows the fixed healthy_error text in a bottom dialog that the back icon closes. onViewReady
 * sizes and places the window, and onViewCreated fills in the text.
 */
package com.valrevan.gps.module.pet.health

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogSleepHelp2Binding

/**
 * Bottom help dialog: Why the data may be missing or wrong.
 */
class HealthyErrorDialog : BaseDialogFragment<DialogSleepHelp2Binding>() {

    override fun onViewReady() {
        dialog?.window?.let {
            val params = it.attributes
            // The window is pinned to the bottom, fills the screen width and is as tall as its
            // content.
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The edited params are assigned back to the window so that they take effect.
            it.attributes = params
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivBack.setOnClickListener { dismissAllowingStateLoss() }
        // The string resource replaces whatever text the shared layout holds.
        viewBinding.tvText1.text = getString(R.string.healthy_error)
    }
}
