/*
 * Bottom sheet that invites someone into a circle in one of three ways: an invite-code screen, a
 * WeChat webpage share, or face-recognition invitation. The factory packs the circle id, name,
 * identity type and role into arguments, and onCreate unpacks them into fields. onViewCreated
 * wires the buttons and starts observing the view model's share result. A WeChat share starts only
 * when that observer receives data after leaveCircle has been called, either directly or from the
 * GroupTypeDialog callback, and the dialog then closes itself.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogFriendInviteBinding
import com.valrevan.gps.module.detail.GroupTypeDialog
import com.valrevan.gps.module.device.FaceInviteActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.WeChatHelper
import com.valrevan.gps.util.findActivity
import android.text.TextUtils as TextUtil

class InviteDialog : BaseDialogFragment<DialogFriendInviteBinding>() {

    /** 观察分享结果并分发给 WeChatHelper */
    private val viewModel: AppViewModel by viewModels()
    /**
     * Read from arguments in onCreate; circleId may be null or empty, which onFaceClick checks
     * before use.
     */
    private var circleId: String? = null
    private var circleName: String? = null

    private var identityTypeId: String? = null
    /**
     * Holds -1 when the factory got a null role, and 0 if the key is absent, because getInt never
     * yields null; only 1 counts as a chosen role.
     */
    private var currentRole: Int? = null

    override fun onViewReady() {
        // Anchors the window to the bottom with a slide animation; attributes is reassigned so the
        // window applies the edited params.
        dialog?.window?.apply {
            val layoutParams = attributes.apply {
                gravity = Gravity.BOTTOM
            }
            attributes = layoutParams
            setWindowAnimations(R.style.AnimDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 接收传递过来的参数
        arguments?.let {
            circleId = it.getString("parameter_key0")
            // 获取 circleName 参数，如果不存在则为 null
            circleName = it.getString("parameter_key1")
            identityTypeId = it.getString("parameter_key2")
            currentRole = it.getInt("parameter_key3")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        bindClickListeners()
        observeShareData()
    }

    private fun initViews() {
        viewBinding.apply {
        }
    }

    private fun observeShareData() {
        // Bound to viewLifecycleOwner, so emissions stop with the view. hideProgress2 runs for
        // every result, but only a success with data shares and dismisses, so a failure leaves the
        // dialog open.
        viewModel.groupShareResult.observe(viewLifecycleOwner) {
            hideProgress2()
            it.getOrNull()?.let { share ->
                // 获取到数据后直接调用微信分享
                WeChatHelper.shareWebpage(
                    requireContext(),
                    share.h5Url,           // 链接
                    share.title,           // 标题
                    share.subTitle         // 描述
                )
                dismissAllowingStateLoss()
            }
        }
    }

    private fun bindClickListeners() {
        viewBinding.apply {
            // 取消按钮
            ivCancel.setOnClickListener(::onCancelClick)

            // 邀请好友
            btnInvite.setOnClickListener(::onInviteClick)

            // 人脸识别
            btnFace.setOnClickListener(::onFaceClick)
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onInviteClick(view: View) {
        // Outside Chinese locales WeChat is skipped: the invite-code fragment opens in
        // ContainerActivity with only the id and name, and this dialog closes at once.
        if (LocaleHelper.isNotChinese()) {
            ContainerActivity.start(
                requireContext(),
                InviteCodeFragment::class.java.name,
                Bundle().apply {
                    putString("parameter_key0", circleId)
                    putString("parameter_key1", circleName)
                }
            )
            dismissAllowingStateLoss()
            return
        }
        (findActivity(context ?: return) as? BaseActivity<*>)?.checkWechatInvite {

            // 默认，已经设置了就直接拉起分享页面
            if (!TextUtil.isEmpty(identityTypeId) || (currentRole != null && currentRole == 1)) {
                showProgress()  // 显示转圈圈
                viewModel.leaveCircle(circleId ?: "")
            } else {
                // 弹窗 + 选择身份
                context?.let { findActivity(it)?.let { activity ->
                    val fragmentManager = activity.supportFragmentManager
                    GroupTypeDialog.newInstance(
                        circleId,
                        circleName
                    ) {
                        showProgress()
                        viewModel.leaveCircle(circleId ?: "")

                    }.show(fragmentManager, "DialogGroupType")
                }}
                return@checkWechatInvite
            }

        }
    }

    private fun onFaceClick(view: View) {
        // isEmpty also covers null, so circleId is non-null past this check; an empty id shows a
        // toast and keeps the dialog open.
        if (TextUtils.isEmpty(circleId)) {
            AppHelper.showToast(StringUtils.getString(R.string.share_file))
            return
        }
        // 处理人脸识别逻辑
        FaceInviteActivity.start(requireContext(), circleId!!, circleName)
        dismissAllowingStateLoss()
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(circleId: String,
                        circleName: String?,
                        identityTypeId: String?,
                        currentRole: Int?): InviteDialog {
            return InviteDialog().apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", circleId)
                    putString("parameter_key1", circleName)
                    putString("parameter_key2", identityTypeId)
                    // A Bundle cannot hold a null Int, so -1 marks a missing role.
                    putInt("parameter_key3", currentRole ?: -1)
                }
            }
        }
    }

}
