/*
 * Bottom-anchored share dialog that asks the server for an invite link and shares it to WeChat.
 * Tapping share runs the host BaseActivity's checkWechatInvite, whose callback shows progress and
 * calls AppViewModel.inviteRegister. The inviteRegisterResult observer then either shares the
 * returned url, title and content as a WeChat webpage and closes the dialog, or toasts the error
 * message. onViewReady places the window, and onViewCreated wires the buttons and the observer.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogRecommendBinding
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.WeChatHelper
import com.valrevan.gps.util.clickWithTrigger
import com.valrevan.gps.util.findActivity

/**
 * 推荐应用 Dialog
 * 返回底部的分享弹窗
 */
class RecommendDialog : BaseDialogFragment<DialogRecommendBinding>() {

    /**
     * viewModels() ties this AppViewModel to the dialog fragment, so the invite result lives and
     * dies with the dialog.
     */
    private val viewModel: AppViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): RecommendDialog = RecommendDialog().apply { arguments = Bundle() }
    }

    override fun onViewReady() {
        // The window is null before the dialog exists, and then the gravity and animation are
        // skipped.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
            }
            window.setWindowAnimations(R.style.dialogWindowAnimBottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
        setupButtons()
        observeInviteResult()
    }

    private fun bindView() = viewBinding.run {
    }

    private fun setupButtons() = viewBinding.run {
        // If the context's activity is not a BaseActivity, the safe cast gives null and no request
        // is sent.
        btnShare.clickWithTrigger {
            (context?.findActivity() as? BaseActivity<*>)?.checkWechatInvite {
                showProgress()
                viewModel.inviteRegister()
            }
            // The click is tracked on every tap, whether or not the invite callback runs.
            AnalyticsEvents.trackEvent("WechatShareApp_Click")
        }
        ivClose.clickWithTrigger {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Binding to viewLifecycleOwner stops results from reaching a destroyed view.
     */
    private fun observeInviteResult() = viewModel.inviteRegisterResult.observe(viewLifecycleOwner) {
        // Progress is hidden for both outcomes before branching.
        hideProgress2()
        val data = it.getOrNull()
        if (data != null) {
            WeChatHelper.shareWebpage(requireContext(), data.url, data.title, data.content)
            dismissAllowingStateLoss()
        } else {
            // A failure with no message shows nothing and leaves the dialog open.
            it.exceptionOrNull()?.message?.let { msg ->
                AppHelper.showToast(msg)
            }
        }
    }

}
