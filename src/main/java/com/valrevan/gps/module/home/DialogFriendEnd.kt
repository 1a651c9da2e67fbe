/*
 * Tells the user that a friend-guardian entitlement has expired and offers to buy a package. The
 * message is built from two fixed strings, and each button logs an analytics event before acting.
 * Every dismissal, including the buy path, goes through `onDismiss`, which reports to `AppUtils`
 * against the host activity.
 */
package com.valrevan.gps.module.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogFriendEndBinding
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.util.AppUtils
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.JvmStatic

class DialogFriendEnd :
    BaseDialogFragment<DialogFriendEndBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): DialogFriendEnd {
            val fragment = DialogFriendEnd()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun onCloseClick(view: View) {
        MobclickAgent.onEvent(context, "Home_FriendGuardianExpiredPopup_CloseButton")
        dismissAllowingStateLoss()
    }

    /**
     * The event is logged before the purchase screen is started, and the dialog then closes
     * itself.
     */
    private fun onBuyClick(view: View) {
        MobclickAgent.onEvent(context, "Home_FriendGuardianExpiredPopup_PurchaseNow")
        ExtraServiceActivity.startActivity()
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every way the dialog closes, including back presses. `requireActivity`
        // needs the fragment to still be attached at that point.
        AppUtils.onDialogDismissed(requireActivity())
    }

    override fun onViewReady() {
        dialog?.window?.run {
            val param = attributes.apply {
                //设置弹窗宽度为屏幕尺寸宽度
                width = ViewGroup.LayoutParams.MATCH_PARENT
                //设置弹窗显示位置(底部居中)
                gravity = Gravity.BOTTOM
            }
            attributes = param
            setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    /**
     * The two strings end up on separate lines. Click listeners are set here because this dialog
     * has no separate `bindListeners`.
     */
    fun initView() {
        viewBinding.apply {
            val s = "权益到期啦！"
            val tips = "购买套餐可继续开启守护哦～"
            SpanUtils.with(tvContent).append("").append("").setForegroundColor(ColorUtils.getColor(R.color.color_ff8d8d))
                .append(s).append("\n$tips").create()

            ivCancel.setOnClickListener { onCloseClick(it) }
            btBuy.setOnClickListener { onBuyClick(it) }
        }
    }
}
