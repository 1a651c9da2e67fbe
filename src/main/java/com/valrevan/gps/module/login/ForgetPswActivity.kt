/*
 * Sets up its listeners and LiveData observers in onCreate, and in the Chinese locale shows the
 * picture-code row and fetches a picture. Each captcha result stores the captchaKey that later
 * goes to submitCaptcha. Sending a code goes through submitCaptcha or sendToRecipient, and
 * msgCodeLiveData starts the resend countdown on success. submit checks the form and calls
 * resetPassword with viewModel.messageText. The booleanResult observer finishes the screen on
 * success; each failure is shown as a toast.
 */
package com.valrevan.gps.module.login

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityForgetPswBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper

/**
 * 忘记密码：手机号（图形验证码后发短信）或邮箱收取验证码，设置新密码
 */
class ForgetPswActivity : BaseActivity<ActivityForgetPswBinding>() {

    companion object {
        /** The code function the login pages send; the first commit names no other for a reset. */
        private const val FUNCTION = 1
    }

    /**
     * The view model is scoped to this activity, so its LiveData results outlive a rotation.
     */
    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Stays empty until a captcha result carries a key; submitCaptcha sends it together with the
     * typed picture code.
     */
    private var captchaKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners and observers are in place before the first captcha is fetched.
        initListeners()
        initObserve()
        // Only a phone number needs the picture code before its SMS: its row shows only where the picture is fetched.
        if (LocaleHelper.isChinese()) {
            viewBinding.viewCode.visibility = View.VISIBLE
            viewModel.fetchCaptcha()
        }
    }

    private fun initListeners() = with(viewBinding) {
        // Tapping the picture fetches a new one, and its result overwrites captchaKey.
        viewCode.listener = { viewModel.fetchCaptcha() }
        viewCaptcha.listener = { sendCode() }
        btnPsw.setOnClickListener { submit() }
    }

    private fun initObserve() {
        // A failed fetch only shows a toast and keeps the previous key and image.
        viewModel.captchaResult.observe(this) { result ->
            result.getOrNull()?.let {
                // A result with no key stores an empty string.
                captchaKey = it.captchaKey ?: ""
                viewBinding.viewCode.setCodeImage(it.image)
            }
            result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        }
        // Answers sendCode, so it hides the progress that sendCode showed.
        viewModel.msgCodeLiveData.observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                // The resend countdown starts only after a code was actually sent.
                viewBinding.viewCaptcha.startCountdown()
                AppHelper.showToast(StringUtils.getString(R.string.send_code_successfully))
            }
            result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        }
        // Answers resetPassword; on failure the form stays filled so the user can retry.
        viewModel.booleanResult.observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                AppHelper.showToast(StringUtils.getString(R.string.modify_success))
                finish()
            }
            result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        }
    }

    private fun sendCode() {
        val account = viewBinding.viewPhone.getEdtText()
        // An empty account stops both ways of sending before any progress shows.
        if (account.isEmpty()) {
            AppHelper.showToast(StringUtils.getString(R.string.cannot_be_empty_account))
            return
        }
        // The Chinese locale needs the picture code first, matching the row that onCreate shows.
        if (LocaleHelper.isChinese()) {
            val captchaCode = viewBinding.viewCode.edtText
            if (captchaCode.isEmpty()) {
                AppHelper.showToast(StringUtils.getString(R.string.please_enter_captcha))
                return
            }
            showProgress()
            // The account, the typed picture code and the key of the picture shown all go in one
            // request.
            viewModel.submitCaptcha(account, FUNCTION, captchaCode, captchaKey)
        } else {
            showProgress()
            // Elsewhere no picture code is asked for, and the code goes straight to the account.
            viewModel.sendToRecipient(account, FUNCTION)
        }
    }

    private fun submit() = with(viewBinding) {
        val account = viewPhone.getEdtText()
        val code = viewCaptcha.getEdtText()
        val psw = viewNewPassword.getEdtText()
        val confirm = viewConfirmPassword.getEdtText()
        // Only the first failing check shows a toast: for example, account "a" with an empty code
        // gives only the code message.
        when {
            account.isEmpty() -> AppHelper.showToast(StringUtils.getString(R.string.cannot_be_empty_account))
            code.isEmpty() -> AppHelper.showToast(StringUtils.getString(R.string.input_vertification_code))
            psw.isEmpty() -> AppHelper.showToast(StringUtils.getString(R.string.cannot_be_empty_password))
            // Reached only when the password is non-empty; for example, "abc" against a
            // confirmation of "abd" shows reg_no_password.
            psw != confirm -> AppHelper.showToast(StringUtils.getString(R.string.reg_no_password))
            else -> {
                // The booleanResult observer hides this progress.
                showProgress()
                // The uuid of the code just sent (messageText holds it).
                viewModel.resetPassword(account, psw, code, viewModel.messageText)
            }
        }
    }
}
