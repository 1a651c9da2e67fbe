/*
 * Shows a bottom-anchored guide dialog about adding contacts. When its view is created it wires
 * its two buttons and stores false under the show-guide preference key. Each button reports its
 * own action name to AnalyticsEvents and then closes the dialog with dismissAllowingStateLoss,
 * which also works after the host has saved its state.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPhonebookGuideBinding
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsEvents

/**
 * 添加联系人引导弹窗
 */
class PhonebookGuideDialog : BaseDialogFragment<DialogPhonebookGuideBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): PhonebookGuideDialog = PhonebookGuideDialog()
    }

    private fun bindListeners() {
        viewBinding.ivClose.setOnClickListener { onCloseClick(it) }
        viewBinding.btnKnow.setOnClickListener { onSetupClick(it) }
    }

    /**
     * The boolean passed to the analytics call is false for both buttons; only the action string
     * tells them apart.
     */
    private fun onCloseClick(view: View) {
        AnalyticsEvents.trackContactGuideDialogAction("close", false)
        dismissAllowingStateLoss()
    }

    private fun onSetupClick(view: View) {
        AnalyticsEvents.trackContactGuideDialogAction("go_setup", false)
        dismissAllowingStateLoss()
    }

    /**
     * Writes false every time the view is created, so the flag reads false from the first display
     * onward.
     */
    private fun saveGuideShown() {
        PreferenceStore.putBoolean("preference_show_book_guide", false)
    }

    /**
     * The let skips all sizing when the dialog or its window is null.
     */
    override fun onViewReady() {
        dialog?.window?.let { window ->
            val lp = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is a fixed fraction of ScreenUtils.getAppScreenHeight(), truncated toward zero. For example,
                // 2000 gives 1753.
                height = (ScreenUtils.getAppScreenHeight() * 0.8768472906403941).toInt()
            }
            // The edited attributes are assigned back so the window applies the bottom gravity and
            // size.
            window.attributes = lp
            window.setWindowAnimations(R.style.dialogWindowAnim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        // Runs right after the listeners are bound, so the guide counts as shown even if no button
        // is pressed.
        saveGuideShown()
    }
}
