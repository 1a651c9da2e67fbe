/*
 * Lets the user pick a fence type in a bottom sheet and reports the choice to a
 * `FenceTypeListener`. The listener is set on the instance by `newInstance` and is not stored in
 * the arguments. Each of the three buttons routes to `onClick`, which reports a type code if one
 * applies and then closes the dialog.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogFenceTypeBinding
import com.valrevan.gps.listener.FenceTypeListener
import kotlin.jvm.JvmStatic

class DialogFenceType : BaseDialogFragment<DialogFenceTypeBinding>(),
    View.OnClickListener {

    private var listener: FenceTypeListener? = null

    companion object {
        @JvmStatic
        fun newInstance(listener: FenceTypeListener?) = DialogFenceType().apply {
            this.listener = listener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        initView()
    }

    private fun bindListeners() {
        viewBinding.apply {
            tvInfo.setOnClickListener(this@DialogFenceType)
            tvArea.setOnClickListener(this@DialogFenceType)
            tvCancel.setOnClickListener(this@DialogFenceType)
        }
    }

    fun initView() {

    }

    /**
     * The info button reports 0 and the area button reports 2. Cancel reports nothing. Every click
     * that reaches here dismisses the dialog, whichever button it came from.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (R.id.tv_info == id) {
            listener?.onTypeSelected(0)
        } else if (R.id.tv_area == id) {
            listener?.onTypeSelected(2)
        }
        dismiss()
    }

    /**
     * Only the gravity is changed, so the width and height stay as the layout defines them.
     */
    override fun onViewReady() {
        dialog?.window?.run {
            val param = attributes.apply {
                //设置弹窗显示位置(底部居中)
                gravity = Gravity.BOTTOM
            }
            attributes = param
            setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }
}
