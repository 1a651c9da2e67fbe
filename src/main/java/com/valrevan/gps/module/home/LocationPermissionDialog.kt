/*
 * Bottom, full-width dialog that asks the user to open location settings. It holds an optional
 * listener set by the factory and fires it only from the settings button, passing null, before it
 * dismisses. Cancel closes the dialog without calling anything.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogLocationPermissionBinding
import com.valrevan.gps.listener.OnValueListener

/**
 * @Description:    位置权限弹窗
 */
class LocationPermissionDialog : BaseDialogFragment<DialogLocationPermissionBinding>() {

    /**
     * Kept in a field rather than in the arguments Bundle, so it is set only on the instance built
     * by newInstance.
     */
    private var callback: OnValueListener<String>? = null

    override fun onViewReady() {
        dialog?.window?.apply {
            val layoutParams = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = layoutParams
            setWindowAnimations(R.style.AnimDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is read here; the factory stores an empty Bundle.
        arguments?.let {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtons()
    }

    private fun setupButtons() {
        viewBinding.apply {
            ivCancel.setOnClickListener(::onCancelClick)
            btnSetting.setOnClickListener(::onSettingClick)
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSettingClick(view: View) {
        // With no listener the tap only dismisses. The value is always null, so a listener reacts
        // to the call itself, not to its content.
        callback?.onValue(null)
        dismissAllowingStateLoss()
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(callBack: OnValueListener<String>?): LocationPermissionDialog {
            return LocationPermissionDialog().apply {
                callback = callBack
                arguments = Bundle()
            }
        }
    }

}
