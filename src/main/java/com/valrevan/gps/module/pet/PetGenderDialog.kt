/*
 * Shows a bottom-anchored sheet with a wheel of AppHelper.getDefaultLabels() and hands the wheel's
 * position to a listener when Save is tapped. newInstance keeps the listener on the instance and
 * stores only the starting index in the arguments. onViewCreated reads that index back to position
 * the wheel, then wires the close and save buttons.
 */
package com.valrevan.gps.module.pet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPetCategoryBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper

/**
 * Bottom sheet showing a wheel of AppHelper.getDefaultLabels(). It takes a 1-based index and reports
 * the chosen wheel position to the listener.
 */
class PetGenderDialog : BaseDialogFragment<DialogPetCategoryBinding>() {

    companion object factory {
        @JvmStatic
        fun newInstance(index: Int?, listener: OnValueListener<Int>?): PetGenderDialog {
            return PetGenderDialog().apply {
                this.listener = listener

                val bundle = Bundle()
                // The key is written only for a non-null index, so a null index leaves the
                // arguments bundle empty.
                index?.let {
                    bundle.putInt("parameter_key0", it)
                }
                arguments = bundle
            }
        }
    }

    private var listener: OnValueListener<Int>? = null

    private var selectedIndex: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWheel()

        bindClickListeners()
    }

    override fun onViewReady() {
        // The window's attributes are copied, given bottom gravity and assigned back so the change
        // takes effect, and ActionSheetStyle supplies the enter and exit animations.
        dialog?.window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
            it.setWindowAnimations(R.style.ActionSheetStyle)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        // 点击关闭弹窗
        viewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 保存按钮
        viewBinding.btnSave.setOnClickListener {
            // The wheel position is read before dismissing, while the binding is still attached.
            listener?.onValue(viewBinding.wheelView.currentItem)
            dismissAllowingStateLoss()
            // 点击保存按钮
            AnalyticsEvents.onEvent("PetDevice_Gender_Save_Click")
        }

    }

    private fun setupWheel() {
        arguments?.apply {
            selectedIndex = getInt("parameter_key0")
        }

        val adapter = ArrayWheelAdapter(context, AppHelper.getDefaultLabels()).apply {
            setItemTextResource(R.id.tvValue)
            setItemResource(R.layout.cell_wheel_view)
        }

        viewBinding.wheelView.setViewAdapter(adapter)

        // 传入的序号从 1 开始
        selectedIndex?.let {
            // The 1-based index becomes a 0-based wheel position: index 3 selects position 2, the
            // third label, and Save then reports 2, not 3.
            viewBinding.wheelView.currentItem = it - 1
        }
    }
}
