/*
 * A dialog anchored at the bottom of the screen that offers three actions for one circle: cancel,
 * face invite, or a share flow. The circle id and name travel in the fragment arguments and are
 * read back in onCreate. onViewCreated wires the buttons and starts observing groupShareResult. On
 * a Chinese locale, the invite button shows progress and asks the view model to act on the circle.
 * When groupShareResult emits, the observer either toasts the error or opens a WeChat webpage
 * share and closes the dialog.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogGroupInviteFriendBinding
import com.valrevan.gps.module.device.FaceInviteActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.WeChatHelper
import com.umeng.analytics.MobclickAgent

class GroupInviteDialog :
    BaseDialogFragment<DialogGroupInviteFriendBinding>(),
    View.OnClickListener {
    private val viewModel by viewModels<AppViewModel>()
    /**
     * Stays null when arguments are missing; then the face and invite actions send nothing.
     */
    private var circleId: String? = null

    // group name
    private var circleName: String? = null

    companion object {
        @JvmStatic
        fun newInstance(
            circleId: String,
            circleName: String?,
        ): com.valrevan.gps.module.home.GroupInviteDialog {
            // The name is stored only when non-null; getString on a missing key reads back null,
            // so both cases look the same in onCreate.
            val fragment = com.valrevan.gps.module.home.GroupInviteDialog()
            val bundle = Bundle()
            bundle.putString("parameter_key1", circleId)
            if (circleName != null) {
                bundle.putString("parameter_key2", circleName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive fragment recreation, so the two fields are refilled here each time.
        arguments?.let {
            circleId = it.getString("parameter_key1")
            circleName = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()
        observeShareResult()
    }

    override fun setDialogParams() {
        // Does nothing when the dialog or its window is null.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            window.setWindowAnimations(R.style.DialogSlideAnim)
        }
    }

    private fun initClickListeners() {
        viewBinding.ivCancel.setOnClickListener(this)
        viewBinding.btnInvite.setOnClickListener(this)
        viewBinding.btnFace.setOnClickListener(this)
    }

    private fun observeShareResult() {
        viewModel.groupShareResult.observe(this) { result ->
            hideProgress2()
            // A failure without a message shows no toast, but progress is still hidden.
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let { msg ->
                    AppHelper.showToast(msg)
                }
            } else {
                // A success carrying null hides progress and leaves the dialog open.
                result.getOrNull()?.let { data ->
                    MobclickAgent.onEvent(context, "Recommend_Popup_WeChat_Share_Success")
                    WeChatHelper.shareWebpage(
                        requireActivity(),
                        data.h5Url,
                        data.title,
                        data.subTitle,
                    )
                    // Allowing state loss avoids an IllegalStateException if this result arrives
                    // after the host has saved its state.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivCancel.id -> {
                dismissAllowingStateLoss()
            }
            // The dialog closes even when circleId is null and no screen is opened.
            viewBinding.btnFace.id -> {
                circleId?.let {
                    FaceInviteActivity.start(requireActivity(), it, circleName)
                }
                dismissAllowingStateLoss()
            }
            viewBinding.btnInvite.id -> {
                // Outside Chinese locales, no share request is sent; the verification code screen
                // opens instead, and the early return skips the request.
                if (LocaleHelper.isNotChinese()) {
                    ContainerActivity.start(
                        requireActivity(),
                        VerificationCodeFragment::class.java.name,
                    )
                    dismissAllowingStateLoss()
                    return
                }
                // The dialog stays open here; only a successful result closes it.
                circleId?.let {
                    showProgress()
                    viewModel.leaveCircle(it)
                    MobclickAgent.onEvent(context, "Recommend_Popup_WeChat_Share_Click")
                }
            }
        }
    }
}
