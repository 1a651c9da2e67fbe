/*
 * Shows a non-cancelable dialog with a withdrawal amount, a close button, and a withdraw button
 * that opens the withdrawal web page. newInstance packs the amount and the URL into the fragment
 * arguments. onCreate reads them back into fields, and onViewCreated uses them to build the amount
 * text and bind the clicks. However the dialog closes, onDismiss asks the app to show the next
 * home popup.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.content.DialogInterface
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.RedPackageBean
import com.valrevan.gps.databinding.DialogWithdrawBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.AppHelper
import kotlin.jvm.JvmStatic

class WithdrawDialog : BaseDialogFragment<DialogWithdrawBinding>() {

    /**
     * Both fields stay null if newInstance got a null bean, and they are null until onCreate runs.
     */
    private var withdrawAmount: String? = null
    private var clickUrl: String? = null

    companion object {
        @JvmStatic
        fun newInstance(redPackageVO: RedPackageBean?): WithdrawDialog {
            val fragment = WithdrawDialog()
            val args = Bundle()
            args.putString("parameter_key1", redPackageVO?.getWithdrawalAmount())
            args.putString("parameter_key2", redPackageVO?.getClickUrl())
            // Keeping the values in the arguments lets them be restored when the system recreates
            // the fragment.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传递进来的参数
        arguments?.let { args ->
            withdrawAmount = args.getString("parameter_key1")
            clickUrl = args.getString("parameter_key2")
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // 禁止点击外部消失
        dialog?.setCanceledOnTouchOutside(false)
        // 禁止返回键消失
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initData()
    }

    private fun initData() {
        // 提现金额
        SpanUtils.with(viewBinding.tvWithdraw)
            .append(StringUtils.getString(R.string.string_withdrawal))
            .append(withdrawAmount ?: "0").appendLine()
            .setFontSize(28, true)
            .setForegroundColor(ColorUtils.getColor(R.color.main_color))
            .append(StringUtils.getString(R.string.string_yuan))
            .create()
    }

    private fun initListener() {
        viewBinding.ivClose.setOnClickListener { v ->  closeDialog() }
        viewBinding.btnWithdraw.setOnClickListener{ v -> goWithdraw()}
    }


    /**
     * 关闭弹窗
     */
    private fun closeDialog() {
        // This still dismisses after the host state has been saved, where plain dismiss would
        // throw.
        dismissAllowingStateLoss()
    }

    /**
     * 跳转到提现页面
     */
    private fun goWithdraw() {
        // Dismisses first, so the dialog closes even when there is no URL to open.
        dismissAllowingStateLoss()
        if(TextUtils.isEmpty(clickUrl)){
            return
        }
        WebActivity.startActivity(clickUrl, true)
    }



    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super on every dismissal path, including close and withdraw.
        AppHelper.showHomePopup(mActivity)
        super.onDismiss(dialog)
    }


}
