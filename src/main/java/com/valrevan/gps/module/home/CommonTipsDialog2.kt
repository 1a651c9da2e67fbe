/*
 * Shows the same tips layout, but the caller assigns the texts and the listener straight to public
 * properties before showing it, and both buttons report back through ActionListener. initView, run
 * from onViewCreated, applies the texts only when content has been assigned, and otherwise closes
 * the dialog at once.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogTipsBinding

class CommonTipsDialog2 : BaseDialogFragment<DialogTipsBinding>(), View.OnClickListener {
    // 用 lateinit 标记为延迟初始化
    lateinit var content: String
    /**
     * If these stay null, the layout's own label for that view is kept.
     */
    var confirmText: String? = null
    var titleText: String? = null
    var cancelText: String? = null

    var listener: ActionListener? = null

    private fun initView() {
        if (!::content.isInitialized) {
            // Properties are not restored after recreation, so the dialog cannot be shown again.
            dismissAllowingStateLoss()
            return
        }
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)
        viewBinding.tvMessage.text = content
        confirmText?.let {
            viewBinding.tvConfirm.text = it
        }
        titleText?.let {
            viewBinding.tvTitle.text = it
        }
        cancelText?.let {
            viewBinding.tvCancel.text = it
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvCancel.id -> {
                dismissAllowingStateLoss()
                // The dialog is dismissed first and then onCancel is called; unlike
                // CommonTipsDialog, a cancel tap is reported to the listener as well.
                listener?.onCancel()
            }

            viewBinding.tvConfirm.id -> {
                dismissAllowingStateLoss()
                listener?.onConfirm()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    interface ActionListener {
        fun onConfirm()
        fun onCancel()
    }

}
