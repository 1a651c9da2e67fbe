/*
 * Shows a bottom-anchored dialog whose message text comes from the stored activity configuration.
 * Pressing share shows progress and asks the view model for invite details. The observer then
 * hides the progress and either passes the returned url, title and content to ShareUtils.share and
 * closes the dialog, or shows the error message as a toast. Event 130 is reported on creation and
 * event 131 on each share press.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogRecommendBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ShareUtils
import com.valrevan.gps.util.ViewUtils

class DialogRecommend : BaseDialogFragment<DialogRecommendBinding>() {
    /**
     * Scoped to this dialog, so the request and its LiveData live only as long as the dialog.
     */
    private val viewModel: BaseApiViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance() = DialogRecommend().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}

        AppUtils.reportEvent(130)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupClickListeners()
        observeInviteResult()
    }

    override fun onViewReady() {
        dialog?.window?.apply {
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
            }
            setWindowAnimations(R.style.BottomAnim)
        }
    }

    private fun initView() {
        viewBinding.apply {
            // The break leaves only the inner loop. If several type 1 entries each have a page 4
            // item with text, the text from the last such entry is shown; with no match, the
            // layout's own text stays.
            for (bean in AppStore.activityConfigs) {
                if (bean.type == null) continue
                if (1 == bean.type && CollectionUtils.isNotEmpty(bean.config)) {
                    for (dto in bean.config) {
                        if (dto.page == null) continue
                        if (4 == dto.page) {
                            if (!TextUtils.isEmpty(dto.extra)) {
                                tvMsg.text = dto.extra
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        viewBinding.apply {
            ViewUtils.setSingleClickListener(btnShare) {
                showProgress()
                viewModel.requestInviteRegister()

                AppUtils.reportEvent(131)
            }

            ViewUtils.setSingleClickListener(ivClose) {
                // dismissAllowingStateLoss avoids the exception that a plain dismiss throws after
                // the state has been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun observeInviteResult() {
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // does not add a second observer.
        viewModel.inviteRegisterLiveData().observe(viewLifecycleOwner) {
            hideProgress2()
            it.getOrNull()?.let { bean ->
                ShareUtils.share(requireContext(), bean.url, bean.title, bean.content)
                dismissAllowingStateLoss()
            } ?: run {
                // A failure without a message only hides the progress and shows nothing.
                it.exceptionOrNull()?.message?.let { msg -> AppUtils.showToast(msg) }
            }
        }
    }
}
