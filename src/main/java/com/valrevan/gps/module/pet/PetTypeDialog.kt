package com.valrevan.gps.module.pet

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPetCategoryBinding
import com.valrevan.gps.util.AppHelper

/**
 * Bottom sheet with a wheel of the pet kinds (AppHelper.getDefaultLabels2(): dog, cat). It takes the pet's type
 * (32 dog, 31 cat) and reports the chosen wheel position.
 */
class PetTypeDialog : BaseDialogFragment<DialogPetCategoryBinding>() {

    companion object factory {
        @JvmStatic
        fun create(type: Int?, listener: (Int) -> Unit) = PetTypeDialog().apply {
            this.listener = listener
            arguments = Bundle().apply { type?.let { putInt("parameter_key0", it) } }
        }
    }

    private var listener: ((Int) -> Unit)? = null

    override fun onViewReady() {
        dialog?.window?.let {
            it.attributes = it.attributes.apply { gravity = Gravity.BOTTOM }
            it.setWindowAnimations(R.style.ActionSheetStyle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            wheelView.setViewAdapter(ArrayWheelAdapter(context, AppHelper.getDefaultLabels2()).apply {
                setItemTextResource(R.id.tvValue)
                setItemResource(R.layout.cell_wheel_view)
            })
            // A cat (31) starts on the second item; a dog or no type on the first.
            wheelView.currentItem = if (arguments?.getInt("parameter_key0") == 31) 1 else 0
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            btnSave.setOnClickListener {
                listener?.invoke(wheelView.currentItem)
                dismissAllowingStateLoss()
            }
        }
    }
}
