/*
 * Offers two buttons, and both close the dialog after acting. Cancel opens the robotUrl page in
 * WebActivity, and confirm opens the app store through AppHelper. The fragment is its own click
 * listener for both views.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogCommentBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AppHelper

class CommentDialog : BaseDialogFragment<DialogCommentBinding>(), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        viewBinding.apply {
            tvCancel.setOnClickListener(this@CommentDialog)
            tvConfirm.setOnClickListener(this@CommentDialog)
        }
    }

    /**
     * Branches on view id. A null view or any other id matches no branch, so nothing happens and
     * the dialog stays open.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        viewBinding.apply {
            when (id) {
                tvCancel.id -> {
                    WebActivity.startActivity(ConstantUrl.robotUrl)
                    dismissAllowingStateLoss()
                }

                tvConfirm.id -> {
                    // requireContext throws if the fragment is not attached. A click only arrives
                    // while its view is shown.
                    AppHelper.openAppStore(requireContext())
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
