/*
 * Bottom dialog that lets the user pick a fence type. A tap on one of the two options reports a
 * numeric type to the OnRetryListener, and then the dialog closes.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogFenceTypeBinding
import com.valrevan.gps.listener.OnRetryListener

class FenceTypeDialog : BaseDialogFragment<DialogFenceTypeBinding>(), View.OnClickListener {

    private var listener: OnRetryListener? = null
    companion object {
        @JvmStatic
        fun newInstance(listener: OnRetryListener?): FenceTypeDialog {
            return FenceTypeDialog().apply {
                this.listener = listener
            }
        }
    }

    override fun onViewReady() {
        dialog?.window?.let { w ->
            w.attributes = w.attributes.apply {
                gravity = Gravity.BOTTOM
            }
            w.setWindowAnimations(R.style.DialogBottomAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareLayout()
        bindClickListeners()
    }

    private fun prepareLayout() {
    }

    private fun bindClickListeners() {
        viewBinding.tvInfo.setOnClickListener(this)
        viewBinding.tvArea.setOnClickListener(this)
        viewBinding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // tv_info maps to 0 and tv_area maps to 2. Any other click, including cancel, skips the
        // listener and only dismisses the dialog.
        when (v.id) {
            R.id.tv_info -> {
                listener?.onRetry(0)
            }
            R.id.tv_area -> {
                listener?.onRetry(2)
            }
        }
        dismiss()
    }
}
