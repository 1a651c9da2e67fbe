/*
 * A full-width bottom dialog warning that a membership is about to run out, built from a day count
 * through newInstance. onCreate reads the count from the arguments, and onViewCreated renders the
 * styled message and wires the close and buy buttons. Buying opens ExtraServiceActivity and then
 * dismisses. Every dismissal passes through onDismiss, which reports to
 * AppUtils.onDialogDismissed.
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
import com.valrevan.gps.databinding.DialogFriendSoonEndBinding
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.util.AppUtils
import com.umeng.analytics.MobclickAgent

class DialogFriendSoonEnd : BaseDialogFragment<DialogFriendSoonEndBinding>() {
    private var days = 0

    override fun onViewReady() {
        dialog?.let {
            val window = it.window
            window?.let { w ->
                val attributes = w.attributes
                attributes.gravity = Gravity.BOTTOM
                // MATCH_PARENT makes this dialog span the screen width, unlike the other two
                // dialogs here, which keep the default width.
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                w.attributes = attributes
                w.setWindowAnimations(R.style.AnimBottom)
            }
        }
    }

    fun initView() {
        // In SpanUtils each setForegroundColor tints the segment appended just before it, so a
        // days value of 3 appears as "3" in color_primary while the fixed sentence keeps the
        // default color.
        SpanUtils.with(viewBinding.tvContent)
            .append("亲爱的用户，您的")
            .append("")
            .setForegroundColor(ColorUtils.getColor(R.color.color_primary))
            .append("")
            .append("$days")
            .setForegroundColor(ColorUtils.getColor(R.color.color_primary))
            .append("到期！续订会员可享受更多优惠和特权。")
            .create()

        viewBinding.ivCancel.setOnClickListener {
            handleClose(it)
        }

        viewBinding.btBuy.setOnClickListener {
            handleBuy(it)
        }
    }

    private fun handleBuy(view: View) {
        ExtraServiceActivity.startActivity()
        dismissAllowingStateLoss()
    }

    private fun handleClose(view: View) {
        // Only the close button logs this analytics event; the buy path dismisses without it.
        MobclickAgent.onEvent(context, "Home_FriendGuardianExpiredPopup_CloseButton")
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // getInt returns 0 when the key is missing, so a dialog built without newInstance
            // shows 0 days.
            days = getInt("parameter_key0")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, including the dismissAllowingStateLoss calls from both
        // buttons.
        AppUtils.onDialogDismissed(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        @JvmStatic
        fun newInstance(days: Int): DialogFriendSoonEnd {
            val fragment = DialogFriendSoonEnd()
            val args = Bundle().apply {
                putInt("parameter_key0", days)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
