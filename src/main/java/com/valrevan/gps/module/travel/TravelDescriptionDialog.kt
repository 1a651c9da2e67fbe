/*
 * Shows a bottom-sheet description dialog whose only behaviour is closing. onViewReady places the
 * window at the bottom with the slide animation, and onViewCreated wires the close icon.
 */
package com.valrevan.gps.module.travel

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogTravelDescriptionBinding
import kotlin.jvm.JvmStatic

class TravelDescriptionDialog : BaseDialogFragment<DialogTravelDescriptionBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): TravelDescriptionDialog {
            return TravelDescriptionDialog()
        }
    }

    override fun onViewReady() {
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            attributes = params
            setWindowAnimations(R.style.SlideAnimationBottom)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClose()
    }

    private fun setupClose() {
        // dismissAllowingStateLoss avoids an exception if the tap lands after the fragment state
        // has been saved.
        viewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
