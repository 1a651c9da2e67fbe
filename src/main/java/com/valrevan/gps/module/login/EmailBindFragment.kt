/*
 * Binds an email address to the account using a captcha and a password. The user asks
 * LoginViewModel to send a code to the entered email, then submits the email, code and password to
 * verifyEmailCode. Click listeners are set once in onViewCreated and only trigger the view model.
 * Results come back through two LiveData streams tied to the view's lifecycle. A successful send
 * starts a 60-second countdown on the captcha button. A successful verify stores the email in
 * AccountManager and closes the host activity. Any failure shows the exception message as a toast.
 */
package com.valrevan.gps.module.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentEmailBindBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.PasswordValidator

/**
 * 绑定邮箱
 *
 */
class EmailBindFragment : BaseFragment<FragmentEmailBindBinding>() {

    /**
     * viewModels() scopes this to the fragment, so its LiveData is not shared with other fragments
     * in the same activity.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeResults()
    }

    private fun bindClickListeners() = viewBinding.run {
        tvCaptcha.setOnClickListener { sendCaptcha() }
        btnVerify.setOnClickListener { submitBind() }
        tvHelp.setOnClickListener { openHelp() }
        ivPswHide.setOnClickListener { togglePasswordVisibility() }
    }

    /**
     * Only checks that the field is non-empty and does no format check. No progress indicator is
     * shown before this request.
     */
    private fun FragmentEmailBindBinding.sendCaptcha() {
        val emailInput = edtEmail.text.toString()
        if (emailInput.isEmpty()) {
            AppHelper.showToast(mActivity, StringUtils.getString(R.string.login_tip003), 2131232564)
        } else {
            viewModel.sendToRecipient(emailInput, 4)
        }
    }

    private fun FragmentEmailBindBinding.submitBind() {
        val emailInput = edtEmail.text.toString()
        val captchaInput = edtCaptcha.text.toString()
        val passwordInput = edtPsw.text.toString()

        // Checks run in order and stop at the first failure, so one toast appears per tap; for
        // example, with both email and captcha empty, only the email message shows.
        when {
            emailInput.isEmpty() -> {
                AppHelper.showToast(mActivity, StringUtils.getString(R.string.login_tip003), 2131232564)
            }

            captchaInput.isEmpty() -> {
                AppHelper.showToast(mActivity, StringUtils.getString(R.string.login_tip002), 2131232564)
            }

            // The password rules live in PasswordValidator, and this check is reached only once
            // email and captcha are both non-empty.
            !PasswordValidator.isValidPassword(passwordInput) -> {
                AppHelper.showToast(mActivity, StringUtils.getString(R.string.register_tip009), 2131232564)
            }

            else -> {
                showProgress()
                viewModel.verifyEmailCode(emailInput, captchaInput, 0, passwordInput)
            }
        }
    }

    private fun openHelp() {
        ContainerActivity.start(mActivity, DetailQuestionFragment::class.java.name)
    }

    /**
     * The tag starts as null, which counts as hidden. The first tap shows plain text and stores
     * false, and the next tap masks the password again.
     */
    private fun FragmentEmailBindBinding.togglePasswordVisibility() {
        // 切换密码可见性
        val isHidden = (ivPswHide.tag ?: true) as Boolean
        ivPswHide.setImageResource(if (isHidden) R.drawable.ic_icon_show else R.drawable.ic_icon_hide)
        edtPsw.transformationMethod =
            if (isHidden) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // 更新密码输入框的光标位置和 tag 标记
        edtPsw.setSelection(edtPsw.length())
        ivPswHide.tag = !isHidden
    }

    private fun observeResults() {
        viewModel.msgCodeLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            if (it.isSuccess) {
                viewBinding.tvCaptcha.startCountDown(60)
                AppHelper.showToast(mActivity, StringUtils.getString(R.string.login_tip004), 2131232563)
            } else
                it.exceptionOrNull()?.message?.let { msg -> AppHelper.showToast(mActivity, msg, 2131232562) }
        }
        // The email is read from the field when the result arrives, so any edit made after
        // submitting is the value saved to AccountManager.
        viewModel.dataResult.observe(viewLifecycleOwner) {
            hideProgress()
            if (it.isSuccess) {
                AppHelper.showToast(mActivity, StringUtils.getString(R.string.account_tips001), 2131232563)
                AccountManager.updateEmail(viewBinding.edtEmail.text.toString())
                mActivity.finish()
            } else
                it.exceptionOrNull()?.message?.let { msg -> AppHelper.showToast(mActivity, msg, 2131232562) }
        }
    }

}
