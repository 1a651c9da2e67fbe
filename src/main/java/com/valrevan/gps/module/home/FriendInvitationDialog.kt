/*
 * Shows an invite-friends dialog that gets WeChat share data from AppViewModel and opens a
 * web-page share with it. onViewCreated logs a page-view event, binds the close and action
 * buttons, and starts observing shareData. onWechatInviteClick shows progress and calls
 * inviteByWechat. The observer hides the progress; on a non-null success it shares and dismisses,
 * and on failure it toasts the error message. Each button tap also sends its own analytics event.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogFriendInvitationBinding
import com.valrevan.gps.util.ShareUtils
import com.umeng.analytics.MobclickAgent

class FriendInvitationDialog : BaseDialogFragment<DialogFriendInvitationBinding>() {
    /**
     * viewModels() scopes this instance to the dialog fragment, so it lives as long as the dialog
     * does.
     */
    private val viewModel: AppViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): FriendInvitationDialog {
            val dialog = FriendInvitationDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {

        }
    }

    override fun onViewReady() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // The width is the screen width minus 104dp. For example, a 1080px screen at 3x density
        // gives 1080 - 312 = 768px, and the height follows the content.
        dialog?.window?.let { window ->
            val screenWidth = ScreenUtils.getScreenWidth()
            val margin = SizeUtils.dp2px(104f)

            // 强制设置窗口大小
            // 宽度：屏幕宽度 - 左右边距
            // 高度：WRAP_CONTENT (根据内容自适应)
            window.attributes = window.attributes.apply {
                width = screenWidth - margin
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackPageView()
        bindClicks()

        // 初始化观察者
        observeShareData()
    }

    private fun bindClicks() {
        viewBinding.ivCancel.setOnClickListener { onCloseClick(it) }
        viewBinding.btnAction.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCloseClick(view: View) {
        MobclickAgent.onEvent(context, "Home_InvitefriendsPopup_Close_Click")
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        onWechatInviteClick()
    }

    private fun observeShareData() {
        viewModel.shareData.observe(this) { result ->
            hideProgress2()

            // A success that carries a null dto neither shares nor dismisses, so the dialog stays
            // open with the progress already hidden.
            result.onSuccess { weChatShareDto ->
                weChatShareDto?.let { dto ->
                    ShareUtils.shareWebPage(
                        context = requireContext(),
                        url = dto.url,
                        title = dto.title,
                        description = dto.msg
                    )
                    dismissAllowingStateLoss()
                }
            }.onFailure { exception ->
                exception.message?.let { ToastUtils.showShort(it) }
            }
        }
    }

    private fun trackPageView() {
        MobclickAgent.onEvent(context, "Home_InvitefriendsPopup_PV")
    }

    /**
     * The progress shown here stays up until the shareData observer receives a result of either
     * kind.
     */
    fun onWechatInviteClick() {
        MobclickAgent.onEvent(context, "Home_InvitefriendsPopup_WechatInvite_Click")
        showProgress()
        viewModel.inviteByWechat()
    }
}
