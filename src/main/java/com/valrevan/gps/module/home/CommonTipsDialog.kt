/*
 * Shows a tips dialog with a message, a title and two buttons, and reports a confirm tap to an
 * optional listener. The Factory packs the texts into the fragment arguments under fixed keys,
 * onCreate reads them back into fields, and onViewCreated pushes them into the bound views. Cancel
 * only dismisses; confirm dismisses and then calls the listener.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogTipsBinding

class CommonTipsDialog : BaseDialogFragment<DialogTipsBinding>(), View.OnClickListener {
    private var content: String = ""
    /**
     * A null confirm, cancel or title text keeps the layout's own text, while a missing content
     * falls back to an empty string.
     */
    private var confirmText: String? = null
    private var cancelText: String? = null
    private var titleText: String? = null

    private var listener: ConfirmListener? = null

    /**
     * This is the only place the confirm label's colour changes, because initView sets text but no
     * colour; it uses viewBinding, so the view must already exist.
     */
    fun applyConfirmColor() {
        viewBinding.tvConfirm.setTextColor(ColorUtils.getColor(R.color.primary))
    }

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    private fun initView() {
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
            }

            viewBinding.tvConfirm.id -> {
                // The dialog is dismissed before onConfirm runs, so the listener runs with the
                // dialog already closing.
                dismissAllowingStateLoss()
                listener?.onConfirm()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取传递过来的值
        arguments?.let {
            //使用arguments.key方式获取值
            content = it.getString("parameter_key0") ?: ""
            // These keys must match newInstance: key1 is confirm, key2 is title and key3 is
            // cancel, which is not the parameter order.
            confirmText = it.getString("parameter_key1")
            titleText = it.getString("parameter_key2")
            cancelText = it.getString("parameter_key3")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(
            content: String, confirmText: String? = "去开通",
            cancelText: String? = "以后再说", titleText: String? = "温馨提示"
        ) =
            CommonTipsDialog().apply {
                // For example, newInstance("msg") stores the three default labels, while
                // newInstance("msg", confirmText = null) stores null, so the layout's confirm text
                // stays.
                arguments = Bundle().apply {
                    putString("parameter_key0", content)
                    putString("parameter_key1", confirmText)
                    putString("parameter_key2", titleText)
                    putString("parameter_key3", cancelText)
                }
            }
    }
}
