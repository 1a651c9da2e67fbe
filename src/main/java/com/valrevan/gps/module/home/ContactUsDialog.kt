/*
 * Shows a non-cancelable, 300dp-wide dialog with three choices: close it, go back to
 * ExtraServiceActivity, or trigger the caller's callback. The callback is assigned on the
 * instance, not stored in the Bundle. After the system recreates the fragment through its no-arg
 * constructor, the callback is null and the third option only dismisses. The Bundle is empty, and
 * onCreate reads nothing from it.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogContactUsedBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.pay.ExtraServiceActivity

class ContactUsDialog : BaseDialogFragment<DialogContactUsedBinding>() {

    // ========== Factory ==========

    companion object ContactUsFactory {
        @JvmStatic
        fun newInstance(callback: OnValueListener<String>?): ContactUsDialog {
            val dialog = ContactUsDialog()
            // Only this reference carries the listener. The Bundle below stays empty.
            dialog.callback = callback
            val bundle = Bundle()
            dialog.setArguments(bundle)
            return dialog
        }
    }

    // ========== Fields ==========

    private var callback: OnValueListener<String>? = null

    // ========== Click binding ==========

    private fun bindClicks() {
        val binding = viewBinding
        binding.ivClose.setOnClickListener { v: View? -> dismissAllowingStateLoss() }
        // The dialog is dismissed before ExtraServiceActivity is started.
        binding.tvBack.setOnClickListener { v: View? ->
            dismissAllowingStateLoss()
            ExtraServiceActivity.startActivity()
        }
        binding.tvWechat.setOnClickListener { v: View? ->
            if (callback != null) {
                // The listener always receives null here, never a string.
                callback!!.onValue(null)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onViewReady() {
        // Unlike the other dialogs in this package, this one calls super. It sets only the width
        // and leaves the height to the layout.
        super.onViewReady()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp.width = SizeUtils.dp2px(300f)
            window.attributes = lp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    /**
     * 绑定逻辑入口：监听与初始化。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClicks()
    }
}
