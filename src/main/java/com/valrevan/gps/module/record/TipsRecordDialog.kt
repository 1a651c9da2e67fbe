/*
 * Shows a non-cancellable tip dialog with an agree button and a close button, and reports the
 * choice to an OnIndexSelectedListener as an index. Agreeing reports 1 when btnClicked is true and
 * 2 when it is false. Closing reports 0 only when btnClicked is false. newInstance stores
 * btnClicked in the arguments, which onCreate reads back, but it sets the listener directly on the
 * instance.
 */
package com.valrevan.gps.module.record

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogTipsRecordBinding
import com.valrevan.gps.listener.OnIndexSelectedListener

class TipsRecordDialog : BaseDialogFragment<DialogTipsRecordBinding>(), View.OnClickListener {
    private var listener: OnIndexSelectedListener? = null
    var btnClicked = false

    private fun bindListeners() {
        viewBinding.tvAgree.setOnClickListener(this)
        viewBinding.ivCancel.setOnClickListener(this)
    }

    override fun onViewReady() {
        // With both touch-outside and back cancellation off, the dialog can close only through the
        // two buttons.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    fun setListener(listener: OnIndexSelectedListener?) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == viewBinding.tvAgree.id) {
            listener?.onSelected(if (btnClicked) 1 else 2)
            dismissAllowingStateLoss()
        } else if (id == viewBinding.ivCancel.id) {
            // When btnClicked is true, closing reports nothing.
            if (!btnClicked) {
                listener?.onSelected(0)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This key must match the one used in newInstance, and btnClicked stays false when
            // there are no arguments.
            btnClicked = it.getBoolean("parameter_key0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    companion object {
        @JvmStatic
        fun newInstance(btnClicked: Boolean, listener: OnIndexSelectedListener?): TipsRecordDialog {
            val fragment = TipsRecordDialog()
            fragment.setListener(listener)
            val args = Bundle()
            args.putBoolean("parameter_key0", btnClicked)
            fragment.arguments = args
            return fragment
        }
    }
}
