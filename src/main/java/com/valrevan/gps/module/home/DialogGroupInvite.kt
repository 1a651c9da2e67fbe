/*
 * Shows a bottom dialog with ways to invite members to a circle whose id comes in through its
 * arguments: adding a device, a face-to-face invite, or sharing a web page. newInstance writes the
 * id and an optional extra parameter, and onCreate reads them back before any click. Each button
 * reports its own event code before acting. The device and face options launch an activity and
 * close at once, while the share option requests share data from the view model and waits for the
 * observed result to open the share sheet and close.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.GroupShareData
import com.valrevan.gps.databinding.DialogGroupInviteBinding
import com.valrevan.gps.module.device.DeviceAddActivity
import com.valrevan.gps.module.device.FaceInviteActivity
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ShareUtils

class DialogGroupInvite : BaseDialogFragment<DialogGroupInviteBinding>(), View.OnClickListener {

    val viewModel: BaseApiViewModel by viewModels()
    /**
     * Filled in onCreate from parameter_key1; it stays null if the dialog was built without those
     * arguments.
     */
    var circleId: String? = null

    var extraParam: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeShareResult()
    }

    fun observeShareResult() {
        // The progress shown before the share request is hidden for every result, success or
        // failure.
        viewModel.groupShareResult().observe(this) { result ->
            hideProgress2()
            result.onFailure {
                it.message?.let { message ->
                    AppUtils.showToast(message)
                }
            }.onSuccess {
                (it as GroupShareData?)?.let { data ->
                    ShareUtils.shareWebPage(requireContext(), data.h5Url, data.title, data.subTitle)
                    // Only runs when the success data is non-null, so a null payload leaves the
                    // dialog open without sharing.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun bindListeners() {
        viewBinding.ivCancel.setOnClickListener(this)
        viewBinding.btnWechat.setOnClickListener(this)
        viewBinding.btnFace.setOnClickListener(this)
        viewBinding.btnDevice.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivCancel.id -> {
                dismissAllowingStateLoss()
            }
            viewBinding.btnDevice.id -> {
                AppUtils.reportEvent(32)
                DeviceAddActivity.launch(circleId)
                dismissAllowingStateLoss()
            }
            viewBinding.btnFace.id -> {
                AppUtils.reportEvent(38)
                // A null or empty id shows a toast and returns without dismissing, so the user
                // stays on the dialog.
                if (TextUtils.isEmpty(circleId)) {
                    AppUtils.showToast("圈子id不能为空")
                    return
                }
                FaceInviteActivity.start(
                    requireContext(),
                    circleId!!, extraParam
                )
                dismissAllowingStateLoss()
            }
            viewBinding.btnWechat.id -> {
                AppUtils.reportEvent(37)
                if (TextUtils.isEmpty(circleId)) {
                    AppUtils.showToast("圈子id不能为空")
                    return
                }
                // The dialog stays open here, and observeShareResult closes it once the share data
                // arrives.
                showProgress()
                viewModel.requestGroupShare(circleId!!)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(circleId: String, extraParam: String? = null): DialogGroupInvite {
            return DialogGroupInvite().apply {
                arguments = Bundle().apply {
                    putString("parameter_key1", circleId)
                    // When extraParam is null the key is left out, and onCreate's getString then
                    // reads null back for it.
                    if (extraParam != null) {
                        putString("parameter_key2", extraParam)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            circleId = it.getString("parameter_key1")
            extraParam = it.getString("parameter_key2")
        }
    }

    override fun onViewReady() {
        dialog?.window?.let {
            val wlp = it.attributes
            wlp.gravity = Gravity.BOTTOM
            it.attributes = wlp
            it.setWindowAnimations(R.style.bottomSlideAnim) //设置窗口弹出动画
        }
    }

}
