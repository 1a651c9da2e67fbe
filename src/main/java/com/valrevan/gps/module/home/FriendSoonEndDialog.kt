/*
 * Shows a full-width dialog at the bottom of the screen, telling the user that a service ends in
 * expireDay days. newInstance stores the day count in the arguments, onCreate copies it into
 * expireDay, and onViewCreated then builds the styled text and the button handlers. Both buttons
 * close the dialog, and every dismissal hands control to AppHelper.showHomePopup on the hosting
 * activity.
 */
package com.valrevan.gps.module.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogFriendSoonEndBinding
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.umeng.analytics.MobclickAgent

class FriendSoonEndDialog : BaseDialogFragment<DialogFriendSoonEndBinding>() {
    /**
     * Stays 0 when the dialog is created without arguments, and that 0 is then formatted into the
     * reminder text.
     */
    var expireDay: Int = 0

    private fun bindContent() {
        viewBinding.apply {
            // Each setForegroundColor styles the segment appended just before it, so only plus0
            // and the content1 text turn main_red; with expireDay 3, for example, the 3 is
            // formatted into content1.
            SpanUtils.with(viewBinding.tvContent)
                .append(StringUtils.getString(R.string.renew_remind_title))
                .append(StringUtils.getString(R.string.plus0))
                .setForegroundColor(ColorUtils.getColor(R.color.main_red))
                .append(StringUtils.getString(R.string.renew_remind_content0))
                .append(StringUtils.getString(R.string.renew_remind_content1, expireDay))
                .setForegroundColor(ColorUtils.getColor(R.color.main_red))
                .append(StringUtils.getString(R.string.renew_remind_content2))
                .create()

            ivCancel.setOnClickListener { onCloseClick(it) }
            btBuy.setOnClickListener { onBuyClick(it) }
        }
    }

    private fun onCloseClick(view: View) {
        MobclickAgent.onEvent(context, "Home_FriendGuardianExpiredPopup_CloseButton")
        // The state-loss variant avoids an exception if the tap arrives after the activity has
        // saved its state.
        dismissAllowingStateLoss()
    }

    private fun onBuyClick(view: View) {
        // Opens the purchase screen tagged with its entry source, then closes, which still runs
        // onDismiss.
        ExtraServiceActivity.startActivity(entrySource = "VIP_CENTER")
        dismissAllowingStateLoss()
    }

    override fun onViewReady() {
        // The window is null-checked, and the edited attributes are assigned back so the window
        // applies the bottom gravity and the full width.
        dialog?.window?.apply {
            val params = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = params
            setWindowAnimations(R.style.DialogBottomAnim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written by newInstance.
        arguments?.getInt("parameter_key0")?.let {
            expireDay = it
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Chains the next home popup after this one closes, whichever path closed it.
        AppHelper.showHomePopup(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the reminder as received each time the view is created, before the content is
        // bound.
        AnalyticsEvents.instance.trackRenewalReminderReceived("RENEW_POPUP")
        bindContent()
    }

    companion object {
        @JvmStatic
        fun newInstance(expireDay: Int): FriendSoonEndDialog {
            return FriendSoonEndDialog().apply {
                arguments = Bundle().apply {
                    putInt("parameter_key0", expireDay)
                }
            }
        }
    }
}
