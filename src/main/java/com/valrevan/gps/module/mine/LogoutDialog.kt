/*
 * Shows the user's masked account and asks for a verification code before handing the account, the
 * code and the view model's messageText to the listener's onDeviceInfo. Tapping the captcha view
 * sends a code request through AppViewModel, by email or by phone depending on the locale. The
 * msgCodeLiveData observer toasts the outcome and, on success, starts a countdown on the captcha
 * view. Confirm checks both fields, calls the listener and then dismisses.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogLogoutBinding
import com.valrevan.gps.listener.OnDeviceInfoListener
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.LocaleHelper

class LogoutDialog(private val listener: OnDeviceInfoListener? = null) : BaseDialogFragment<DialogLogoutBinding>(), View.OnClickListener {

    private val viewModel: AppViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeCaptcha()
    }

    private fun observeCaptcha() {
        viewModel.msgCodeLiveData.observe(this) {
            if (it.isSuccess) {
                ToastUtils.showShort(StringUtils.getString(R.string.send_successfully))
                // Counts down from 60 only after a successful send; a failure shows the exception
                // message, or nothing if there is none.
                viewBinding.tvCaptcha.startCountDown(60)
            } else {
                it.exceptionOrNull()?.message?.run { ToastUtils.showShort(this) }
            }
        }
    }

    private fun bindViews() {
        viewBinding.run {
            tvCancel.setOnClickListener(this@LogoutDialog)
            tvConfirm.setOnClickListener(this@LogoutDialog)
            tvCaptcha.setOnClickListener(this@LogoutDialog)
            // Both click branches read the account back from this view, so whatever
            // getMaskedUserName returns is the value sent and passed on.
            tvLinkPhone.text = AccountManager.getMaskedUserName()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvCancel.id -> dismissAllowingStateLoss()
            viewBinding.tvConfirm.id -> {
                val account = viewBinding.tvLinkPhone.text.toString()
                val code = viewBinding.edtCaptcha.text.toString()
                // The account is checked before the code, so only one toast appears; with both
                // empty the user sees the account prompt.
                if (account.isEmpty()) {
                    ToastUtils.showShort(StringUtils.getString(if (LocaleHelper.isNotChinese()) R.string.input_email else R.string.input_phone))
                } else if (code.isEmpty()) {
                    ToastUtils.showShort(StringUtils.getString(R.string.inputsmsCaptcha))
                } else {
                    // With no listener the dialog still dismisses, and the entered code is
                    // dropped.
                    listener?.onDeviceInfo(account, code, viewModel.messageText)
                    dismissAllowingStateLoss()
                }
            }

            viewBinding.tvCaptcha.id -> {
                val account = viewBinding.tvLinkPhone.text.toString()
                if (account.isEmpty()) return
                // Both paths pass 3.
                if (LocaleHelper.isNotChinese()) {
                    viewModel.sendToRecipient(account, 3)
                } else {
                    viewModel.sendPhoneFunction(account, 3)
                }
            }
        }
    }
}
