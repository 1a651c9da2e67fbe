/*
 * Shows a bottom sheet for adding members or devices to a circle. The circle's id, name, identity
 * type and role come in through newInstance and are read back in onCreate. All four buttons share
 * one onClick, and the invite and face-to-face actions first go through runIfIdentitySet, which
 * opens group creation instead when no identity type is set. For Chinese locales the invite action
 * shows progress and calls the view model without dismissing. observeShareResult then hides
 * progress and dismisses only after a successful groupShareResult.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogGroupInviteBinding
import com.valrevan.gps.module.device.FaceInviteActivity
import com.valrevan.gps.module.login.CreateGroupFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.WeChatHelper
import com.valrevan.gps.widget.zxing.CaptureActivity
import android.text.TextUtils

class GroupInviteDialog2 : BaseDialogFragment<DialogGroupInviteBinding>(), View.OnClickListener {

    private val viewModel: AppViewModel by viewModels()
    private var circleId: String? = null
    private var circleName: String? = null
    private var identityTypeId: String? = null
    /**
     * Stays -1 when no role was given; newInstance also maps a null role to -1.
     */
    private var currentRole = -1

    // Without an identity type the group has to be created first
    private fun runIfIdentitySet(stuffToDo: () -> Unit) {
        // isEmpty treats both null and the empty string that newInstance stores for a null
        // identity type as unset. Either one routes to CreateGroupFragment with the circle id and
        // name under keys 0 and 1, and the dialog stays open.
        if (TextUtils.isEmpty(identityTypeId)) {
            ContainerActivity.start(
                mActivity,
                CreateGroupFragment::class.java.name,
                Bundle().apply {
                    putString("parameter_key0", circleId)
                    putString("parameter_key1", circleName)
                }
            )
        } else {
            stuffToDo()
        }
    }

    private fun bindInviteButtons() {
        viewBinding.ivCancel.setOnClickListener(this)
        viewBinding.btnInvite.setOnClickListener(this)
        viewBinding.btnFace.setOnClickListener(this)
        viewBinding.btnDevice.setOnClickListener(this)
        // The show event is sent each time the buttons are bound, which is once per view creation.
        AnalyticsEvents.sendSensorsEvent("Home_ListAddButton_AddPopup(2Options)_Show", "Show")
    }

    private fun observeShareResult() {
        viewModel.groupShareResult.observe(this) { result ->
            hideProgress2()
            // A failure with no message shows no toast. A success with a null value neither shares
            // nor dismisses. Only a non-null value shares the page through WeChatHelper and closes
            // the dialog.
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let { it1 -> AppHelper.showToast(it1) }
            } else {
                result.getOrNull()?.let {
                    WeChatHelper.shareWebpage(requireContext(), it.h5Url, it.title, it.subTitle)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onViewReady() {
        dialog?.run {
            window?.let { window ->
                val wList = window.attributes.apply {
                    // Only gravity changes here; the width keeps whatever value the window already
                    // had.
                    gravity = Gravity.BOTTOM
                }
                window.attributes = wList
                window.setWindowAnimations(R.style.AnimBottomSheet)
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (v?.id) {
            viewBinding.ivCancel.id -> dismissAllowingStateLoss()
            viewBinding.btnInvite.id -> {
                AnalyticsEvents.trackShareChannelClick("wechat")
                runIfIdentitySet {
                    // Outside Chinese locales the invite opens InviteCodeFragment with the circle
                    // id and name and closes the dialog at once.
                    if (LocaleHelper.isNotChinese()) {
                        ContainerActivity.start(
                            mActivity,
                            InviteCodeFragment::class.java.name,
                            Bundle().apply {
                                putString("parameter_key0", circleId)
                                putString("parameter_key1", circleName)
                            }
                        )
                        dismissAllowingStateLoss()
                        AnalyticsEvents.trackClickEvent("Invite_Code_Success")
                    } else {
                        // This branch does not dismiss; the dialog closes only when
                        // observeShareResult sees a successful result.
                        showProgress()
                        //微信邀请成员-埋点点击,
                        viewModel.leaveCircle(circleId ?: "")
                        AnalyticsEvents.trackClickEvent("WechatInvite_Click")
                    }
                }
            }
            viewBinding.btnFace.id -> {
                AnalyticsEvents.trackShareChannelClick("face_to_face")
                runIfIdentitySet {
                    // With no circle id the face-to-face screen is skipped, but the dialog still
                    // dismisses.
                    circleId?.let {
                        FaceInviteActivity.start(mActivity, it, circleName)
                    }
                    dismissAllowingStateLoss()
                    AnalyticsEvents.trackClickEvent("FaceToFaceInvite_Click")
                }
            }
            viewBinding.btnDevice.id -> {
                //扫一扫->添加设备点击
                DeviceActionUtils.runAfterVerify(mActivity, true) {
                    CaptureActivity.launch(mActivity, circleId, 0)
                    dismissAllowingStateLoss()
                }
                //添加设备点击,
                AnalyticsEvents.trackClickEvent("AddDevice_Click")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These keys start at 1 to match newInstance. Name and identity type come back as
            // empty strings, not null, when newInstance received null.
            this.circleId = it.getString("parameter_key1")
            this.circleName = it.getString("parameter_key2")
            this.identityTypeId = it.getString("parameter_key3")
            this.currentRole = it.getInt("parameter_key4")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindInviteButtons()
        observeShareResult()
    }

    companion object {

        @JvmStatic
        fun newInstance(
            circleId: String,
            circleName: String?,
            identityTypeId: String?,
            currentRole: Int?
        ): GroupInviteDialog2 {
            val dialog = GroupInviteDialog2()
            val bundle = Bundle()
            // circleId is non-null here, and the other fields fall back to "" or -1, so every key
            // is always present in the bundle.
            bundle.putString("parameter_key1", circleId)
            bundle.putString("parameter_key2", circleName ?: "")
            bundle.putString("parameter_key3", identityTypeId ?: "")
            bundle.putInt("parameter_key4", currentRole ?: -1)
            dialog.arguments = bundle
            return dialog
        }

    }

}
