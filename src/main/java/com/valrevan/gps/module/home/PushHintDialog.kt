/*
 * Shows a centered push-notification hint dialog. The close button only dismisses it. The settings
 * button dismisses it and then opens the system notification settings. The dialog itself is the
 * single OnClickListener for both buttons, and it is wired up in onViewCreated.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPushHintBinding
import com.valrevan.gps.util.BatteryUtils
import kotlin.jvm.JvmStatic

class PushHintDialog : BaseDialogFragment<DialogPushHintBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun create(): PushHintDialog = PushHintDialog()
    }

    override fun onViewReady() {
        // Assigning the modified attributes back makes the window apply the centered, wrap-content
        // size.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_window_Animation)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.btn_setting -> {
                dismiss()
                BatteryUtils.openNotificationSettings(activity)

            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    /**
     * Both clicks go to onClick, which switches on the view id.
     */
    private fun initListener() {
        viewBinding.ivClose.setOnClickListener(this)
        viewBinding.btnSetting.setOnClickListener(this)
    }

}
