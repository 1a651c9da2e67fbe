/*
 * Shows a full-width sheet at the bottom of the screen with a close button and a buy button.
 * Either button dismisses it, the buy button first opening ExtraServiceActivity. Every dismissal
 * then asks AppHelper to check for and show the next home popup for the hosting activity, so this
 * dialog acts as one step in a chain of popups.
 */
package com.valrevan.gps.module.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogExperienceEndBinding
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.util.AppHelper

class ExperienceEndDialog : BaseDialogFragment<DialogExperienceEndBinding>() {

    companion object {
        @JvmStatic fun newInstance() = ExperienceEndDialog()
            .apply {
                arguments = Bundle()
            }
    }

    override fun onViewReady() {
        // Bottom gravity with MATCH_PARENT width pins the window to the bottom edge across the
        // whole screen; the animation style sets how it enters and leaves.
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setWindowAnimations(R.style.FullSheetDialogAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        //关闭弹窗之后再检测当前弹窗
        AppHelper.showHomePopup(requireActivity())
    }

    //初始化布局的操作
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    private fun bindViews() {
        viewBinding.ivCancel.setOnClickListener { onCloseClick(it) }

        viewBinding.btBuy.setOnClickListener { onBuyClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onBuyClick(view: View){
        // The activity is started before dismissing, so it has already been launched when
        // onDismiss asks for the next popup.
        ExtraServiceActivity.startActivity()
        dismissAllowingStateLoss()
    }
}
