/*
 * Bottom-sheet dialog that asks for location permission, first while the app is in use and then at
 * all times. newInstance puts the fromUser flag into the arguments and keeps the callback in a
 * field. onCreate reads the flag back. initView wires the two buttons, logs a view event and, when
 * the dialog was not opened by the user, writes false to the permission-setting preference. The
 * settings button starts a chain of permission requests that closes the dialog on any denial or on
 * the last grant.
 */
package com.valrevan.gps.module.home

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogAlwaysPermissionBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsEvents

/**
 * 常驻-定位权限设置弹窗
 */
class AlwaysPermissionDialog : BaseDialogFragment<DialogAlwaysPermissionBinding>() {
    private var callback: OnValueListener<String>? = null
    /**
     * Defaults to true and stays true when the dialog has no arguments.
     */
    private var fromUser: Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(
            fromUser: Boolean = true,
            callBack: OnValueListener<String>? = null
        ): AlwaysPermissionDialog {
            return AlwaysPermissionDialog().apply {
                callback = callBack
                arguments = Bundle().apply {
                    putBoolean("parameter_key1", fromUser)
                }
            }
        }
    }

    override fun onViewReady() {
        dialog?.window?.apply {
            // Anchor the window at the bottom and stretch it across the screen, then set the
            // attributes back on the window so the change takes effect.
            val attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setAttributes(attributes)
            setWindowAnimations(R.style.dialog_bottom_anim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fromUser = it.getBoolean("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.ivCancel.setOnClickListener(this::onCancelClick)
        viewBinding.btnSetting.setOnClickListener(this::onSettingClick)
        AnalyticsEvents.track("view", platform = "android")
        if (!fromUser)  PreferenceStore.putBoolean("preference_permission_setting", false)
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSettingClick(view: View) {
        AnalyticsEvents.track(clickEvent = "click_go_settings", platform = "android")
        // Request code 1 covers fine and coarse location; one callback object handles both this
        // request and the follow-up, telling them apart by request code.
        requestPermissionsWithRationale(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), 1, StringUtils.getString(R.string.sos_permission), "", object : PermissionCallback{
            override fun onGranted(requestCode: Int, perms: List<String>?) {
                // From Android 10 on, location at all times (request 2) is asked for once location while in use is held.
                if (requestCode == 1 && Build.VERSION.SDK_INT >= 29) {
                    // Passing this reuses the same callback, so a grant of request 2 reaches the
                    // else branch and closes the dialog.
                    requestPermissionsWithRationale(arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"), 2, StringUtils.getString(R.string.sos_permission), "", this)
                } else {
                    dismissAllowingStateLoss()
                }
            }

            // A denial for either request code just closes the dialog.
            override fun onDenied(requestCode: Int, perms: List<String>?) {
                dismissAllowingStateLoss()
            }
        })
    }
}
