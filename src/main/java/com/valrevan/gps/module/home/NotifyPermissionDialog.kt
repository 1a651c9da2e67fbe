/*
 * Shows a bottom sheet that offers to open the notification settings and is not closed by touching
 * outside it. The close, later and open buttons share one onClick. That handler records the popup
 * as read when the no-remind box is checked, then dismisses. Only for the open button does it then
 * call BatteryUtils.openNotificationSettings.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogNotifyPermissionBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.BatteryUtils

class NotifyPermissionDialog : BaseDialogFragment<DialogNotifyPermissionBinding>(), View.OnClickListener {

    private var popupId: String? = null

    override fun onViewReady() {
        // Touches outside the window do not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            val wList = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.attributes = wList
            window.setWindowAnimations(R.style.AnimBottomSheet)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            ivClose.setOnClickListener(this@NotifyPermissionDialog)
            tvLater.setOnClickListener(this@NotifyPermissionDialog)
            tvOpen.setOnClickListener(this@NotifyPermissionDialog)
        }
    }

    override fun onClick(v: View) {
        // The checkbox is checked on every button, including open, so the no-remind choice is
        // saved whichever action is taken. popupId is null when no id was passed.
        if (viewBinding.cbNoRemind.isChecked) {
            AppHelper.markPopupRead(popupId, 25)
        }
        dismissAllowingStateLoss()
        if (v.id == R.id.tvOpen) {
            BatteryUtils.openNotificationSettings(requireActivity())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.popupId = it.getString("parameter_key0")
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(popupId: String?): NotifyPermissionDialog {
            val dialog = NotifyPermissionDialog()
            val bundle = Bundle()
            // Stored under the same key that onCreate reads; a null id is stored as null.
            bundle.putString("parameter_key0", popupId)
            dialog.arguments = bundle
            return dialog
        }
    }
}
