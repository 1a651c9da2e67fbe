/*
 * Shows a bottom-sheet dialog for one travel member, with a dial action and a navigation action.
 * The member arrives in the argument bundle written by newInstance and read back in onCreate, so
 * both must use the same key. onStart styles the window. onViewCreated fills the title, hides the
 * call button when LocaleHelper.isNotChinese() is true, and wires the buttons. Calling closes this
 * dialog at once, while navigation opens NavigationDialog as a child and closes this dialog only
 * from that dialog's callback.
 */
package com.valrevan.gps.module.travel

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.TravelMemberBean
import com.valrevan.gps.databinding.DialogMemberQuickActionBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.CoordinateTransform
import com.valrevan.gps.util.LocaleHelper
import kotlin.jvm.JvmStatic

/**
 * 成员快捷操作弹窗。
 * 支持 电话 / 导航 两项操作。
 */
class MemberQuickActionDialog : BaseDialogFragment<DialogMemberQuickActionBinding>() {

    /** 被点击的成员 */
    var member: TravelMemberBean? = null

    companion object {
        @JvmStatic
        fun newInstance(member: TravelMemberBean): MemberQuickActionDialog {
            return MemberQuickActionDialog().apply {
                // The key must match the one read in onCreate, and keeping the member in arguments
                // lets it be restored when the fragment is recreated.
                arguments = Bundle().apply { putSerializable("parameter_key0", member) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist, member is replaced by the bundle entry. A missing or
            // mismatched entry sets it to null, so the title keeps its default and both buttons
            // fall through to their unavailable toast.
            member = it.getSerializable("parameter_key0") as? TravelMemberBean
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start: bottom gravity, full width, content height, and a transparent
        // window background so only the layout's own background shows.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.SlideAnimationBottom)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // 标题
            member?.nickName?.takeIf { it.isNotBlank() }?.let {
                // A blank or missing nickname leaves the layout's default title.
                tvTitle.text = getString(R.string.title_member_quick_action, it)
            }

            val isInternational = LocaleHelper.isNotChinese()
            tvSubtitle.text = getString(
                if (isInternational) R.string.subtitle_member_quick_action
                else R.string.subtitle_member_quick_action_zh
            )

            if (isInternational) {
                // Only navigation is offered here; the navigation button takes the full width
                btnCall.visibility = View.GONE
                (btnNavi.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    width = LinearLayout.LayoutParams.MATCH_PARENT
                    weight = 0f
                    marginStart = 0
                    btnNavi.layoutParams = this
                }
            }

            btnClose.setOnClickListener { dismiss() }

            // 电话：有号码则打开拨号界面，否则提示
            btnCall.setOnClickListener {
                AnalyticsEvents.trackTeamActivityMemberQuickActionClick("call")
                val phone = member?.phone
                if (!TextUtils.isEmpty(phone)) {
                    doCall(phone)
                } else {
                    ToastUtils.showShort(R.string.tip_member_phone_unavailable)
                }
                // Runs whether dialing started, failed, or no number existed.
                dismiss()
            }

            // 导航：位置可用时弹出导航选择
            btnNavi.setOnClickListener {
                AnalyticsEvents.trackTeamActivityMemberQuickActionClick("navigate")
                val m = member
                if (m != null && m.locationAvailable) {
                    // The nested dialog is hosted by this fragment's child manager and shown
                    // synchronously. This dialog stays open until NavigationDialog invokes the
                    // callback.
                    val navDialog = NavigationDialog.newInstance(m.toLatLng()) {
                        dismissAllowingStateLoss()
                    }
                    navDialog.showNow(childFragmentManager, "NavigationDialog")
                } else {
                    ToastUtils.showShort(R.string.tip_member_location_unavailable)
                }
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. Any exception from
     * startActivity, such as no app handling the intent, becomes a toast.
     */
    private fun doCall(phone: String?) {
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.tip_dial_failed)
        }
    }

    /**
     * When resolveMapType() returns 1, the display coordinates go through bd09ToWgs84; otherwise
     * they are reused as they are. Either way, LatLng gets the display pair followed by the
     * converted pair, each reordered to latitude first.
     */
    private fun TravelMemberBean.toLatLng(): LatLng {
        val mapType = AccountManager.resolveMapType()
        // Converted pair is (longitude, latitude)
        val (regeoLng, regeoLat) = if (mapType == 1) {
            CoordinateTransform.bd09ToWgs84(displayLongitude, displayLatitude)
        } else {
            doubleArrayOf(displayLongitude, displayLatitude)
        }
        return LatLng(displayLatitude, displayLongitude, regeoLat, regeoLng)
    }
}
