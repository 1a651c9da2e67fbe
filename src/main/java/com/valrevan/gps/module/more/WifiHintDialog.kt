/*
 * Shows a closable hint about Wi-Fi display whose action button opens the extra service purchase
 * screen. Both buttons use this dialog as their click listener, and onClick tells them apart by
 * view id. Each path ends in dismissAllowingStateLoss, so closing does not fail after state is
 * saved. onViewReady sets the window animation style.
 */
package com.valrevan.gps.module.more

import android.os.Bundle
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogWifiHintBinding
import com.valrevan.gps.module.pay.ExtraServiceActivity

class WifiHintDialog : BaseDialogFragment<DialogWifiHintBinding>(), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClicks()
    }

    override fun onViewReady() {
        dialog?.window?.setWindowAnimations(R.style.down_notice_bottom)
    }

    /**
     * Passing the dialog itself keeps every click in onClick, where the view id picks the action.
     */
    private fun bindClicks() = with(viewBinding) {
        ivClose.setOnClickListener(this@WifiHintDialog)
        btGo.setOnClickListener(this@WifiHintDialog)
    }

    override fun onClick(v: View?) = with(viewBinding) {
        val id = v?.id
        if (id == ivClose.id) {
            dismissAllowingStateLoss()
        } else if (id == btGo.id) {
            // Opens the extra service for Wi-Fi display as a new purchase, with the hint as its entry
            // source, then closes this hint.
            ExtraServiceActivity.startActivity(entrySource = "WIFI_DISPLAY")
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): WifiHintDialog {
            return WifiHintDialog()
        }
    }
}
