/*
 * Shows a rating prompt that the user cannot cancel with the back key or by tapping outside, so
 * only its two buttons close it. The first button closes the prompt as "later". The second opens
 * the app store and then closes the prompt. Both buttons log app_market_rating_prompt_click with
 * the button choice and the channel, and "write_review" also logs the membership type. Window
 * sizing is applied in onViewReady.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.viewModels
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogScoreBinding
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper

class ScoreDialog : BaseDialogFragment<DialogScoreBinding>(), View.OnClickListener {

    private val viewModel: AppViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() = with(viewBinding) {
        // The dialog itself is the listener, and onClick tells the buttons apart by view id.
        btnButton1.setOnClickListener(this@ScoreDialog)
        btnButton2.setOnClickListener(this@ScoreDialog)
    }


    override fun onViewReady() {
        super.onViewReady()
        dialog?.setCanceledOnTouchOutside(false)
        // Cancelling is turned off along with outside touches, so the back key does not dismiss
        // the dialog either.
        dialog?.setCancelable(false)
        dialog?.window?.let { window ->
            val windowParams = window.attributes
            // Only the width is set to wrap content; the attributes are assigned back so the
            // window applies them.
            windowParams.width = LayoutParams.WRAP_CONTENT
            window.attributes = windowParams
        }
    }

    override fun onClick(v: View?) {
        // A null view matches neither branch and is ignored.
        when (v?.id) {
            viewBinding.btnButton1.id -> {
                // dismissAllowingStateLoss avoids an exception when the dialog closes after its
                // state has been saved.
                dismissAllowingStateLoss()
                AnalyticsEvents.trackClick(
                    "app_market_rating_prompt_click",
                    "click_button" to "later",
                    "client_platform" to AnalyticsEvents.getChannel()
                )
            }
            viewBinding.btnButton2.id -> {
                AppHelper.openAppStore(mActivity)
                dismissAllowingStateLoss()
                AnalyticsEvents.trackClick(
                    "app_market_rating_prompt_click",
                    "click_button" to "write_review",
                    "client_platform" to AnalyticsEvents.getChannel(),
                    "user_type" to AnalyticsEvents.getAccountMembershipType()
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ScoreDialog {
            val fragment = ScoreDialog()
            // The arguments bundle is attached empty.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
