/*
 * Dialog that cannot be cancelled and shows the amount from a RedGrabBean, letting the user
 * collect it or open its web page. The bean is passed through the arguments as JSON: create
 * serialises it and onCreate parses it back. Later reads of the bean use safe calls with fallbacks
 * such as "0". Both buttons first open RedPacketUsedDialog when isShowAllTeamSuccess is 1 and then
 * dismiss. btnGet also posts an event bus message, while ivLook opens the bean's h5Url with token
 * parameters added. onDismiss then decides whether the home popup chain goes on.
 */
package com.valrevan.gps.module.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.RedGrabBean
import com.valrevan.gps.databinding.DialogRedPackageGrabBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper

class RedPackageGrabDialog : BaseDialogFragment<DialogRedPackageGrabBinding>() {

    /**
     * Filled only in onCreate; a null bean makes the amount read "0" and neither follow-up dialog
     * opens.
     */
    private var redGrab: RedGrabBean? = null

    companion object {
        @JvmStatic
        fun create(redGrab: RedGrabBean?): RedPackageGrabDialog {
            return RedPackageGrabDialog().apply {
                arguments = bundleOf(
                    "parameter_key1" to GsonUtils.toJson(redGrab)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            redGrab = GsonUtils.fromJson(it.getString("parameter_key1"), RedGrabBean::class.java)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // With both outside touches and back disabled, btnGet and ivLook are the only ways the
        // user can close this dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // Example: an amount of "8.8" shows the congratulations text, then "8.8" in
            // color_ff2054 at 36dp, then the envelope text in the same colour at 16dp; the true
            // flag makes each size dp.
            SpanUtils.with(tvTotal)
                .append(StringUtils.getString(R.string.congratulations))
                .append(redGrab?.amount ?: "0").setForegroundColor(ColorUtils.getColor(R.color.color_ff2054))
                .setFontSize(36, true)
                .append(StringUtils.getString(R.string.you_got_a_red_envelope))
                .setForegroundColor(ColorUtils.getColor(R.color.color_ff2054))
                .setFontSize(16, true)
                .create()
            btnGet.setOnClickListener {
                if (redGrab?.isShowAllTeamSuccess == 1) {
                    // showNow attaches the new dialog at once, so it is already showing when this
                    // one is dismissed below.
                    RedPacketUsedDialog.newInstance(
                        redGrab?.allAmount ?: "0"
                    ).showNow(mActivity.supportFragmentManager, "DialogRedPackageUsed")
                }
                dismissAllowingStateLoss()
                // Posted after the dismissal is requested; subscribers receive only this string
                // key.
                XEventBus.post("event_red_package_grab")
            }
            ivLook.setOnClickListener {
                if (redGrab?.isShowAllTeamSuccess == 1) {
                    RedPacketUsedDialog.newInstance(
                        redGrab?.allAmount ?: "0"
                    ).showNow(mActivity.supportFragmentManager, "DialogRedPackageUsed")
                }
                // Opened after the possible RedPacketUsedDialog and before dismissing; h5Url is
                // handed to appendTokenParams even when it is null.
                WebActivity.startActivity(AppHelper.appendTokenParams(redGrab?.h5Url), true)
                dismissAllowingStateLoss()
            }
        }
        AnalyticsEvents.instance.sendSensorsEvent("home_amount_show", "Show")
    }


    /**
     * Only a value of exactly 0 hands on to the home popup queue; 1 has already opened
     * RedPacketUsedDialog from btnGet or ivLook, and a null bean or any other value opens nothing more.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // 红包不弹，则显示其他弹窗
        if (redGrab?.isShowAllTeamSuccess == 0) {
            AppHelper.showHomePopup(mActivity)
        }
        super.onDismiss(dialog)
    }
}
