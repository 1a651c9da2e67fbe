/*
 * Shows a confirmation dialog for removing an emergency contact; the user can only close it with
 * one of its two buttons. newInstance writes the contact as JSON into the arguments under
 * parameter_key0 and keeps the listener in a field. onCreate parses that JSON back, and
 * onViewCreated fills the name and phone rows and wires the buttons. Confirming calls the listener
 * with null and then dismisses, while cancelling only dismisses.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.databinding.DialogContactDelBinding
import com.valrevan.gps.listener.OnValueListener

/**
 * Description  删除紧急联系人弹框
 */
class ContactDeleteDialog : BaseDialogFragment<DialogContactDelBinding>() {
    /**
     * Set only by newInstance and never put in the arguments; when it is null, confirming just
     * dismisses.
     */
    private var callback: OnValueListener<String>? = null
    private var contact: SosContactBean? = null

    override fun onViewReady() {
        super.onViewReady()
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.window?.apply {
                val layoutParams = attributes
                // The width is the screen width less 100dp, e.g. 1080px at density 3 gives 1080 -
                // 300 = 780px.
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100F)
                attributes = layoutParams
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val json = it.getString("parameter_key0")
            // A null contact was written as JSON null, which Gson parses back to null, so the name
            // and phone rows are then left unfilled.
            contact = Gson().fromJson(json, SosContactBean::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.let {
            contact?.let { bean ->
                SpanUtils.with(it.tvName).append(StringUtils.getString(R.string.contact_name)).append(bean.name)
                    .setForegroundColor(ColorUtils.getColor(R.color.c_39))
                    .setFontSize(14, true)
                    .create()

                // The color and 14sp size are set after the value is appended, so SpanUtils styles
                // only the value and leaves the label in its default style.
                SpanUtils.with(it.tvPhone).append(StringUtils.getString(R.string.contact_phone)).append(bean.contactInformation)
                    .setForegroundColor(ColorUtils.getColor(R.color.c_39))
                    .setFontSize(14, true)
                    .create()
            }

            it.tvConfirm.setOnClickListener { view ->
                callback?.onValue(null)
                // dismissAllowingStateLoss still dismisses if the host's state was already saved.
                dismissAllowingStateLoss()
            }

            it.tvCancel.setOnClickListener { view ->
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(editContact: SosContactBean?, callback: OnValueListener<String>?): ContactDeleteDialog {
            val dialog = ContactDeleteDialog()
            dialog.callback = callback
            val args = Bundle()
            args.putString("parameter_key0", Gson().toJson(editContact))
            dialog.arguments = args
            return dialog
        }
    }
}
