/*
 * Shows a promotional popup that the user must answer, with its image and tap target taken from an
 * ActivityPopupBean. newInstance packs the bean's page object as JSON, the image URL and the
 * numeric type into arguments. onCreate unpacks them into the public fields before the view
 * exists, so setupViews and the click handlers read only those fields. Tapping the image routes by
 * the page's clickEvent, sends an analytics event keyed by the type and closes the dialog. Every
 * dismissal asks AppHelper for the next home popup, and for most types it also posts a
 * report-guide event.
 */
package com.valrevan.gps.module.home

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.bean.NativePageVO
import com.valrevan.gps.databinding.DialogCommonActivityBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.squareup.picasso.Picasso
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class ActivityPopupDialog2 : BaseDialogFragment<DialogCommonActivityBinding>() {

    var nativePage: NativePageVO? = null
    var imageUrl: String? = null
    private val viewModel: AppViewModel by viewModels()
    var popupType: Int? = 0

    companion object Factory {

        @JvmStatic
        fun newInstance(popupBean: ActivityPopupBean?): ActivityPopupDialog2 {
            val fragment = ActivityPopupDialog2()
            val args = Bundle()
            // Bundle holds only simple values, so the page object travels as a JSON string that
            // onCreate parses back into NativePageVO with Gson.
            args.putString("parameter_key1", GsonUtils.toJson(popupBean?.nativePageVO))
            args.putString("parameter_key2", popupBean?.imgUrl)
            // A missing bean or type is stored as 0, which matches none of 22, 23 or 24, so the
            // analytics names chosen later come out null.
            args.putInt("parameter_key3", popupBean?.type ?: 0)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Together these two calls keep the popup open until ivClose or ivActivity is tapped; back
        // presses and outside touches do nothing.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // onCreate runs before onViewCreated, so setupViews already sees these values.
            nativePage = GsonUtils.fromJson(it.getString("parameter_key1"), NativePageVO::class.java)
            imageUrl = it.getString("parameter_key2")
            popupType = it.getInt("parameter_key3")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Chains to the next home popup however the dialog was closed.
        AppHelper.showHomePopup(mActivity)
        // Only type 18 skips the report-guide broadcast; every other type, including the default
        // 0, posts it.
        if (popupType != 18) XEventBus.post("event_report_guide")
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        viewBinding.ivClose.setOnClickListener { onCloseClicked(it) }
        viewBinding.ivActivity.setOnClickListener { onActionClicked(it) }
        // With no image URL the listeners are still set, but nothing is loaded and no show event
        // is sent.
        if (TextUtils.isEmpty(imageUrl)) return
        Picasso.with(context).load(imageUrl).error(R.mipmap.ic_activity_error).into(viewBinding.ivActivity)
        // Types outside 22–24 pass a null event name; what sendSensorsEvent does with null is
        // decided there.
        AnalyticsEvents.instance.sendSensorsEvent(
            when (popupType) {
                22 -> "home_member_upgrade_popup_vip_function_show"
                23 -> "home_member_upgrade_popup_premium_vip_show"
                24 -> "home_member_upgrade_popup_normal_show"
                else -> null
            }, "Show"
        )
    }

    private fun onCloseClicked(view: View) {
        AnalyticsEvents.instance.trackClick(
            "home_member_upgrade_popup_close",
            "vip-State" to when (popupType) {
                22 -> "vip_user"
                23 -> "no_vip_user"
                24 -> "ordinary_user"
                else -> null
            }
        )
        dismissAllowingStateLoss()
    }

    private fun onActionClicked(view: View) {
        // clickEvent "1" opens a web page, "2" opens the extra-service screen for the page's
        // device id, and anything else, a null page included, only refreshes the user when the
        // type is 23.
        when (nativePage?.clickEvent) {
            "1" -> {
                // An empty clickUrl returns here, so the click event and the dismissal below are
                // skipped and the popup stays open.
                if (TextUtils.isEmpty(nativePage?.clickUrl)) return
                try {
                    // clickUrl is stored percent-encoded; decoding turns, for example, "%2F" into
                    // "/" before the token parameters are appended.
                    val jumpUrl = URLDecoder.decode(nativePage?.clickUrl, "UTF-8")
                    LogUtils.d(jumpUrl)
                    WebActivity.startActivity(AppHelper.appendTokenParams(jumpUrl), true)
                } catch (e: UnsupportedEncodingException) {
                    // A decoding failure is only logged; the click event and dismissal below still
                    // run.
                    LogUtils.d(e.message)
                }
            }
            "2" -> {
                ExtraServiceActivity.startActivity(nativePage?.deviceId)
            }
            else -> {
                when (popupType) {
                    23 -> viewModel.refreshUser()
                }
            }
        }
        val eventName = when (popupType) {
            22 -> "home_member_upgrade_popup_vip_function_got_it_click"
            23 -> "home_member_upgrade_popup_premium_vip_get_now_click"
            24 -> "home_member_upgrade_popup_normal_learn_more_click"
            else -> null
        }
        AnalyticsEvents.instance.sendSensorsEvent(eventName, "Show")
        dismissAllowingStateLoss()
    }
}
