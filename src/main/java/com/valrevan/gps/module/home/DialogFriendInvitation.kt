/*
 * Invites a friend: it fetches share data from `DeviceViewModel` and hands it to `ShareUtils`. A
 * click on the invite button logs an event, shows progress and requests the data. The observed
 * result then hides the progress and either shares and closes, or shows the error. The dialog
 * cannot be cancelled by the back button or an outside touch, so it closes only through the close
 * button or a successful share.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogFriendInvitationBinding
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.module.device.DeviceViewModel
import com.valrevan.gps.util.ShareUtils
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.JvmStatic

class DialogFriendInvitation :
    BaseDialogFragment<DialogFriendInvitationBinding>() {

    private val viewModel by viewModels<DeviceViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): DialogFriendInvitation {
            val fragment = DialogFriendInvitation()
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
        bindListeners()
        observeShareResult()
    }

    private fun bindListeners() {
        viewBinding.apply {
            ivCancel.setOnClickListener { onCloseClick(it) }
            btnAction.setOnClickListener { onInviteClick(it) }
        }
    }

    private fun onCloseClick(view: View) {
        MobclickAgent.onEvent(context, "Home_InvitefriendsPopup_Close_Click")
        dismissAllowingStateLoss()
    }

    private fun onInviteClick(view: View) {
        inviteByWechat()
    }

    private fun observeShareResult() {
        // The observer is tied to the fragment itself rather than its view lifecycle.
        viewModel.shareResult.observe(this) { result ->
            handleShareResult(result)
        }
    }

    private fun handleShareResult(result: kotlin.Result<ShareData>) {
        // Progress is hidden first, on both success and failure, so the spinner started by
        // `inviteByWechat` never stays up.
        hideProgress2()
        if (result.isSuccess) {
            val shareData = result.getOrNull()
            // A success without data keeps the dialog open and shares nothing.
            if (shareData == null) return
            ShareUtils.share(
                requireContext(),
                shareData.url,
                shareData.title,
                shareData.msg
            )
            dismissAllowingStateLoss()
        } else {
            // A failure without a message shows no toast.
            val errorMsg = result.exceptionOrNull()?.message ?: return
            ToastUtils.showShort(errorMsg)
        }
    }

    override fun onViewReady() {
        // Both flags are set so that only the buttons can close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.run {
            val param = attributes.apply {
                //设置弹窗宽度为屏幕宽度减去两侧边距
                width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(104F)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            attributes = param
        }
    }

    fun initView() {
        // A page-view event is logged each time the view is created.
        MobclickAgent.onEvent(context, "Home_InvitefriendsPopup_PV")
    }

    private fun inviteByWechat() {
        MobclickAgent.onEvent(context, "Home_InvitefriendsPopup_WechatInvite_Click")
        showProgress()
        // The answer arrives through `shareResult`, which `observeShareResult` handles.
        viewModel.requestShareData()
    }
}
