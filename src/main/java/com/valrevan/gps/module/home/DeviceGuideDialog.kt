/*
 * Presents a full-width guide sheet anchored to the bottom of the screen, with two styled
 * descriptions and two buttons. create stores the optional OnValueListener directly on the
 * instance, onViewReady positions the window, and onViewCreated wires the buttons and builds the
 * text. Cancel only dismisses, while the setting button first notifies the listener and then
 * dismisses.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogDeviceGuideBinding
import com.valrevan.gps.listener.OnValueListener

class DeviceGuideDialog : BaseDialogFragment<DialogDeviceGuideBinding>() {
    companion object {
        @JvmStatic
        fun create(callBack: OnValueListener<String>?): DeviceGuideDialog {
            val dialog = DeviceGuideDialog()
            // The callback lives in a plain field rather than in the arguments bundle, so it is
            // set only on the instance built here.
            dialog.resultCallback = callBack
            val bundle = Bundle()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var resultCallback: OnValueListener<String>? = null

    override fun onViewReady() {
        dialog?.window?.let {
            val attributes = it.attributes
            // BOTTOM gravity with MATCH_PARENT width makes the window span the screen edge to edge
            // at its foot, and the style sets its enter and exit animations.
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = attributes
            it.setWindowAnimations(R.style.Theme_Animation_InBottomToCenter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        bindDescriptions()
    }

    private fun bindClickListeners() {
        viewBinding.ivCancel.setOnClickListener { onCancelClick(it) }
        viewBinding.btnSetting.setOnClickListener { onSettingClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSettingClick(view: View) {
        // The listener receives null rather than a string, so the call acts only as a signal. It
        // runs before the dialog is dismissed.
        resultCallback?.onValue(null)
        dismissAllowingStateLoss()
    }

    private fun bindDescriptions() {
        // In each block the size and color calls follow the second append, so SpanUtils applies 14
        // sp and the text_3 color only to that second string. The first string and the newline
        // keep the TextView's own style.
        SpanUtils.with(viewBinding.tvDescDevice)
            .append(StringUtils.getString(R.string.device_guide_desc1))
            .append("\n")
            .append(StringUtils.getString(R.string.device_guide_desc1_1))
            .setFontSize(14, true)
            .setForegroundColor(ColorUtils.getColor(R.color.text_3))
            .create()
        SpanUtils.with(viewBinding.tvDescBle)
            .append(StringUtils.getString(R.string.device_guide_desc2))
            .append("\n")
            .append(StringUtils.getString(R.string.device_guide_desc2_2))
            .setFontSize(14, true)
            .setForegroundColor(ColorUtils.getColor(R.color.text_3))
            .create()
    }

}
