/*
 * Asks the user about their experience in a dialog that back and outside touches cannot close, so
 * one of its two buttons must be tapped. Each button marks messages read with its own type, opens
 * a follow-up rating dialog on the activity's fragment manager, closes itself and logs a click
 * event. Showing the dialog also logs a view event.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogExperienceBinding
import com.valrevan.gps.util.AnalyticsEvents

/**
 * @description：使用体验弹窗
 */
class ExperienceDialog : BaseDialogFragment<DialogExperienceBinding>(), View.OnClickListener {

    override fun onViewReady() {
        super.onViewReady()
        // With both cancel paths turned off, the only ways out are the two buttons handled in
        // onClick.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.let { window ->
            val wlp = window.attributes
            // Width follows the content of the layout; the other window attributes are written
            // back unchanged.
            wlp.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        viewBinding.apply {
            btnButton1.setOnClickListener(this@ExperienceDialog)
            btnButton2.setOnClickListener(this@ExperienceDialog)
            // This show event fires each time the view is created, not just once per instance.
            AnalyticsEvents.instance.trackClick("like_here_popup_show",
                Pair("client_platform", AnalyticsEvents.getChannel()),
                Pair("user_type", AnalyticsEvents.getAccountMembershipType()))
        }
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                // Button 1 is the "later" path, with message type 2 and BadScoreDialog. Button 2
                // below is the "like" path, with type 1 and ScoreDialog.
                btnButton1.id -> {
                    viewModel.markMessagesRead(messageType = 2)
                    // The follow-up is added to the activity's fragment manager, so it stays up
                    // when this dialog is dismissed on the next line. showNow commits it
                    // synchronously before that dismiss.
                    BadScoreDialog.newInstance().showNow(mActivity.supportFragmentManager, "DialogScoreBad")
                    dismissAllowingStateLoss()
                    AnalyticsEvents.instance.trackClick("like_here_popup_later_click",
                        Pair("client_platform", AnalyticsEvents.getChannel()),
                        Pair("user_type", AnalyticsEvents.getAccountMembershipType()))
                }
                btnButton2.id -> {
                    viewModel.markMessagesRead(messageType = 1)
                    ScoreDialog.newInstance().showNow(mActivity.supportFragmentManager, "DialogScore")
                    dismissAllowingStateLoss()
                    AnalyticsEvents.instance.trackClick("like_here_popup_like_click",
                        Pair("client_platform", AnalyticsEvents.getChannel()),
                        Pair("user_type", AnalyticsEvents.getAccountMembershipType()))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): ExperienceDialog {
            return ExperienceDialog().apply { arguments = Bundle() }
        }
    }

    /**
     * Resolved lazily by viewModels() with this dialog as owner, so it is first created at the
     * first button click.
     */
    private val viewModel: AppViewModel by viewModels()
}
