/*
 * Shows a small centered, fade-animated prompt that points the user to the system notification
 * settings. The two buttons share onClick, and either one closes the dialog. The settings button
 * additionally asks BatteryUtils to open the notification settings for the host activity.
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

/**
 * 推送设置提示
 */
class DialogPushHint : BaseDialogFragment<DialogPushHintBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): DialogPushHint {
            val fragment = DialogPushHint()
            return fragment
        }
    }

    override fun onViewReady() {
        dialog?.window?.let {
            val p = it.attributes
            p.gravity = Gravity.CENTER
            p.width = ViewGroup.LayoutParams.WRAP_CONTENT
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = p
            it.setWindowAnimations(R.style.DialogAnimFade)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        viewBinding.let {
            // 关闭
            it.ivClose.setOnClickListener(this)
            // 去设置
            it.btnSetting.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> dismiss()
            R.id.btnSetting -> {
                // The prompt is dismissed before the settings screen is opened, so it is no longer
                // showing when the user comes back.
                dismiss()
                BatteryUtils.openNotificationSettings(activity)
            }
        }
    }
}
