/*
 * Shows a hint dialog with a close button and a go button, both routed through one click handler
 * that is wired up in onViewCreated. An event is reported each time the view is built, and go
 * opens a page through DialogUtils and reports a second event without closing the dialog.
 */
package com.valrevan.gps.module.more

import android.os.Bundle
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogWifiHintBinding
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DialogUtils

class DialogWiFiHint : BaseDialogFragment<DialogWifiHintBinding>(), View.OnClickListener {
    override fun onViewReady() {
        // The window animation is set only once the base class signals the view is ready, since
        // the dialog window may not exist earlier.
        dialog?.window?.setWindowAnimations(R.style.slide_right)
    }

    fun initView() {
        viewBinding.ivClose.setOnClickListener(this)
        viewBinding.btGo.setOnClickListener(this)
        AppUtils.reportEvent(111)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.ivClose.id -> this.dismissAllowingStateLoss()
            viewBinding.btGo.id -> {
                DialogUtils.openPage("9", null)
                AppUtils.reportEvent(112)
            }
        }
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        initView()
    }

    companion object {
    }
}
