/*
 * A bottom-anchored dialog that invites a friend into a circle whose id and optional note arrive
 * in the fragment arguments. The share button asks BaseApiViewModel for group share data. The
 * result, observed from onViewCreated, reaches onShareDataLoaded, which hands the page URL, title
 * and subtitle to ShareUtils and then dismisses. The face button instead starts FaceInviteActivity
 * with the id and note. Instances should come from create so that the keys read in onCreate are
 * filled.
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
import com.valrevan.gps.databinding.DialogFriendInviteBinding
import com.valrevan.gps.module.device.FaceInviteActivity
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ShareUtils

class DialogFriendInvite : BaseDialogFragment<DialogFriendInviteBinding>() {
    val viewModel: BaseApiViewModel by viewModels()
    private var circleId: String? = null
    private var note: String? = null

    override fun onViewReady() {
        dialog?.let {
            val window = it.window
            window?.let { w ->
                val attributes = w.attributes
                // Window attributes are edited on a copy and take effect only when they are
                // assigned back to the window, which is why the next line reassigns them.
                attributes.gravity = Gravity.BOTTOM
                w.attributes = attributes
                w.setWindowAnimations(R.style.AnimBottom)
            }
        }
    }

    fun initView() {
        AppUtils.trackEvent(39)
    }

    fun observeShareData() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // is not registered twice if the view is recreated.
        viewModel.groupShareResult().observe(viewLifecycleOwner) { result ->
            onShareDataLoaded(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // This stays null if the fragment was built without create; both action handlers check
            // for that before using it.
            circleId = getString("parameter_key0")
            note = getString("parameter_key1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
        observeShareData()
    }

    fun bindListeners() {
        viewBinding.ivCancel.setOnClickListener { handleCancel(it) }
        viewBinding.btnWechat.setOnClickListener { handleWechatShare(it) }
        viewBinding.btnFace.setOnClickListener { handleFaceInvite(it) }
    }

    private fun handleWechatShare(view: View) {
        AppUtils.trackEvent(94)
        // TextUtils.isEmpty is true for both null and an empty id, so the non-null assertion below
        // cannot throw.
        if (TextUtils.isEmpty(circleId)) {
            AppUtils.showToast("")
            return
        }
        // The progress indicator stays visible until onShareDataLoaded calls hideProgress2 when
        // the request answers.
        showProgress()
        viewModel.requestGroupShare(circleId!!)
    }

    private fun handleFaceInvite(view: View) {
        AppUtils.trackEvent(95)
        if (TextUtils.isEmpty(circleId)) {
            AppUtils.showToast("")
            return
        }
        FaceInviteActivity.start(requireContext(), circleId!!, note)
        // The AllowingStateLoss variant avoids an IllegalStateException if the activity has
        // already saved its state.
        dismissAllowingStateLoss()
    }

    private fun handleCancel(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onShareDataLoaded(result: Result<GroupShareData?>) {
        hideProgress2()
        // Only a successful result with non-null data shares and dismisses; a failure or null data
        // leaves the dialog open.
        result.getOrNull()?.let {
            ShareUtils.shareWebPage(
                requireContext(),
                it.h5Url,
                it.title,
                it.subTitle
            )
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun create(circleId: String, note: String?) = DialogFriendInvite().apply {
            arguments = Bundle().apply {
                putString("parameter_key0", circleId)
                // The note key is written only when a note is given, so getString in onCreate
                // returns null for it otherwise.
                note?.let { putString("parameter_key1", it) }
            }
        }
    }
}
