/*
 * Shows a non-cancelable notice that someone joined a circle, built from an InviteSuccessBean
 * passed in as JSON through the arguments. The confirm button is the only way to close it, and
 * closing it asks for the home popup.
 */
package com.valrevan.gps.module.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.InviteSuccessBean
import com.valrevan.gps.databinding.DialogJoinSuccessBinding
import com.valrevan.gps.util.AppHelper

class JoinSuccessDialog : BaseDialogFragment<DialogJoinSuccessBinding>() {
    private var inviteInfo: InviteSuccessBean? = null

    override fun onViewReady() {
        super.onViewReady()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Parsed in onCreate so bindViews has the data once the view exists; if this yields
            // null, every field below receives null.
            inviteInfo =
                GsonUtils.fromJson(it.getString("parameter_key1"), InviteSuccessBean::class.java)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismiss, including the one from the confirm button, asks AppHelper for the home
        // popup before the base class handles the dismissal.
        AppHelper.showHomePopup(mActivity)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.bindViews()
    }

    private fun DialogJoinSuccessBinding.bindViews() {
        // Three format arguments fill the title in order: invitee name, circle name, then identity
        // type name.
        tvTitle.text = StringUtils.getString(
            R.string.invite_join_title,
            inviteInfo?.inviteeName,
            inviteInfo?.circleName,
            inviteInfo?.identityTypeName
        )

        Glide.with(mActivity)
            .load(inviteInfo?.avatarUrl)
            .into(includeDetail.ivAvatar)

        includeDetail.tvName.text = inviteInfo?.identityName

        tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(inviteSuccessVO: InviteSuccessBean?): JoinSuccessDialog {
            return JoinSuccessDialog().apply {
                arguments = Bundle().apply {
                    putString("parameter_key1", GsonUtils.toJson(inviteSuccessVO))
                }
            }
        }
    }
}
