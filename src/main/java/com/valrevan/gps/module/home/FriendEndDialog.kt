/*
 * Full-width bottom dialog shown when a membership has expired, offering a purchase or a close.
 * onViewCreated logs the expiry, builds the message and wires two buttons, each of which logs its
 * own analytics event and dismisses. onViewReady places and animates the window. Every dismissal,
 * from either button or otherwise, ends in AppHelper.showHomePopup so the next home popup can
 * follow.
 */
package com.valrevan.gps.module.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogFriendEndBinding
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.umeng.analytics.MobclickAgent

class FriendEndDialog : BaseDialogFragment<DialogFriendEndBinding>() {

    companion object {
        @JvmStatic
        fun create(): FriendEndDialog {
            return FriendEndDialog().apply {
                // The bundle is empty and onCreate reads nothing from it; the dialog needs no
                // input.
                arguments = bundleOf(

                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.instance.trackMembershipExpired("MEMBERS_EXPIRED_PHONE")
        with(viewBinding) {
            // Four strings are joined, and the colour set right after the second append applies to
            // that guardian_day part only, because SpanUtils styles the text appended last.
            SpanUtils.with(tvContent)
                .append(StringUtils.getString(R.string.dear_friend))
                .append(StringUtils.getString(R.string.guardian_day))
                .setForegroundColor(ColorUtils.getColor(R.color.color_ff7d29)).append(StringUtils.getString(R.string.end_of_the_year))
                .append(StringUtils.getString(R.string.to_continue_follow_households_later_thank_you))
                .create()
            ivCancel.setOnClickListener {
                MobclickAgent.onEvent(context, "Home_FriendGuardianExpiredPopup_CloseButton")
                dismissAllowingStateLoss()
            }
            btBuy.setOnClickListener {
                MobclickAgent.onEvent(context, "Home_FriendGuardianExpiredPopup_PurchaseNow")
                // The purchase screen is started before dismissing, always with the fixed entry
                // source VIP_CENTER.
                ExtraServiceActivity.startActivity(entrySource = "VIP_CENTER")
                dismissAllowingStateLoss()
            }
        }
    }


    override fun onViewReady() {
        dialog?.window?.let { window ->
            val params = window.attributes
            with(params) {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            // The edited attributes are assigned back so the window applies the new gravity and
            // width.
            window.attributes = params
            window.setWindowAnimations(R.style.popup_window_animation)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss for every way the dialog closes, not only the two buttons.
        AppHelper.showHomePopup(requireActivity())
    }
}
