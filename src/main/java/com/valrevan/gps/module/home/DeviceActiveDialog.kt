/*
 * Shows a bottom-anchored dialog that can only be closed with its confirm button. onViewCreated
 * makes this fragment the click listener for tvConfirm, onViewReady turns off cancelling and moves
 * the window to the bottom with a slide animation style, and onClick dismisses when the confirm
 * view is tapped.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogDeviceActiveBinding

class DeviceActiveDialog: BaseDialogFragment<DialogDeviceActiveBinding>(), View.OnClickListener {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClicks()
    }

    private fun bindClicks() {
        viewBinding.tvConfirm.setOnClickListener(this)
    }

    override fun onViewReady() {
        dialog?.let {
            // With both outside-touch and back-key cancelling turned off, tvConfirm is the only
            // way to close the dialog.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            val window = it.window
            if (window != null) {
                val attributes = window.attributes
                attributes.gravity = Gravity.BOTTOM
                // Assigning the attributes back to the window is what makes it apply the new
                // gravity.
                window.attributes = attributes
                window.setWindowAnimations(R.style.BottomDialog_Animation)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == viewBinding.tvConfirm.id) {
            dismissAllowingStateLoss()
        }
    }
}
