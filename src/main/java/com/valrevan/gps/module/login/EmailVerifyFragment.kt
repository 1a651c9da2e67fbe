/*
 * Verifies an email address with a captcha; the address can be prefilled and the step can be
 * skipped, and the user is then sent onward. readArguments must run before initViews and the
 * listeners, because both read email, canSkip, account and fromDeviceAdd. Sending and verifying go
 * through LoginViewModel, whose two LiveData results are observed for the view's lifetime. On a
 * successful verify, AccountManager records verified status 1. The user then goes to
 * DeviceAddActivity when entered from device add, or to MainActivity otherwise. Failures show the
 * exception message as a toast.
 */
package com.valrevan.gps.module.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentEmailVerifyBinding
import com.valrevan.gps.module.device.DeviceAddActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.util.clickWithTrigger

/**
 * 邮箱验证界面（处理邮箱验证逻辑）
 *
 */
class EmailVerifyFragment : BaseFragment<FragmentEmailVerifyBinding>() {

    /**
     * Optional prefill for the email field; when null, the field is left untouched.
     */
    private var email: String? = null
    /**
     * When false, the navigation back button is turned on. The value is also forwarded to
     * MainActivity as isSkip on both paths.
     */
    private var canSkip = false
    /**
     * Passed through unchanged to MainActivity or DeviceAddActivity, and null when missing from
     * the arguments.
     */
    private var account: String? = null
    private var fromDeviceAdd = false // 用于标识是否从设备添加入口进入
    private val viewModel: LoginViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViews()
        bindClickListeners()
        observeResults()
    }

    /**
     * With no arguments bundle, all four fields keep their defaults: null strings and false flags.
     */
    private fun readArguments() {
        arguments?.let {
            email = it.getString(EMAIL_KEY)
            canSkip = it.getBoolean(SKIP_KEY, false)
            account = it.getString(ACCOUNT_KEY)
            fromDeviceAdd = it.getBoolean(FROM_DEVICE_ADD_KEY, false)
        }
    }

    private fun initViews() = viewBinding.run {
        email?.let { edtEmail.setText(it) }
        btnVerifyNot.visibility = canSkip.booleanToVisibility()
        if (!canSkip)
            viewNavigation.setShowBack(true)
    }

    private fun bindClickListeners() = viewBinding.run {
        tvEmail.setOnClickListener { clearEmail() }
        tvCaptcha.setOnClickListener { sendCaptcha() }
        btnVerify.setOnClickListener { submitVerify() }
        tvHelp.setOnClickListener { openHelp() }
        // 跳过验证，直接进入主界面
        btnVerifyNot.clickWithTrigger {
            MainActivity.start(
                isSkip = canSkip,
                account = account
            )
        }
    }

    /**
     * Empties and re-enables the email field and hides tvEmail, which lets the user replace a
     * prefilled address.
     */
    private fun FragmentEmailVerifyBinding.clearEmail() {
        edtEmail.setText("")
        edtEmail.isEnabled = true
        tvEmail.visibility = View.GONE
    }

    /**
     * Unlike the bind screen, this shows a progress indicator before asking for the code, and the
     * msgCodeLiveData observer hides it.
     */
    private fun FragmentEmailVerifyBinding.sendCaptcha() {
        val emailInput = edtEmail.text.toString()
        if (emailInput.isEmpty()) {
            AppHelper.showToast(context, StringUtils.getString(R.string.login_tip003), 2131232564)
        } else {
            showProgress()
            viewModel.sendToRecipient(emailInput, 4)
        }
    }

    /**
     * Uses the same check order as sendCaptcha, so an empty email is reported before an empty
     * captcha. No password is collected here, so null is passed, with 1 where the bind screen
     * passes 0.
     */
    private fun FragmentEmailVerifyBinding.submitVerify() {
        val emailInput = edtEmail.text.toString()
        val captchaInput = edtCaptcha.text.toString()
        when {
            emailInput.isEmpty() -> {
                AppHelper.showToast(context, StringUtils.getString(R.string.login_tip003), 2131232564)
            }

            captchaInput.isEmpty() -> {
                AppHelper.showToast(context, StringUtils.getString(R.string.login_tip002), 2131232564)
            }

            else -> {
                showProgress()
                viewModel.verifyEmailCode(emailInput, captchaInput, 1, null)
            }
        }
    }

    private fun openHelp() {
        ContainerActivity.start(requireActivity(), DetailQuestionFragment::class.java.name)
    }

    private fun observeResults() {
        viewModel.msgCodeLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            if (it.isSuccess) {
                viewBinding.tvCaptcha.startCountDown(60)
                AppHelper.showToast(context, StringUtils.getString(R.string.login_tip004), 2131232563)
            } else
                it.exceptionOrNull()?.message?.let { msg -> AppHelper.showToast(context, msg, 2131232562) }
        }
        // Only the device-add path finishes the host activity here; the MainActivity path does not
        // finish it in this code.
        viewModel.dataResult.observe(viewLifecycleOwner) {
            hideProgress()
            if (it.isSuccess) {
                AccountManager.updateVerifiedStatus(1)
                if (fromDeviceAdd) {
                    // 从设备添加入口进入，跳转到添加设备页面
                    DeviceAddActivity.launch(account)
                    mActivity.finish()
                } else {
                    // 从其他入口进入，跳转到主界面
                    MainActivity.start(
                        isSkip = canSkip,
                        account = account,
                    )
                }
            } else
                it.exceptionOrNull()?.message?.let { msg -> AppHelper.showToast(context, msg, 2131232562) }
        }
    }

    /**
     * Keys read by readArguments. Whoever builds this fragment's bundle must use the same literal
     * strings.
     */
    companion object {
        private const val EMAIL_KEY = "parameter_key0"
        private const val SKIP_KEY = "parameter_key1"
        private const val ACCOUNT_KEY = "parameter_key2"
        private const val FROM_DEVICE_ADD_KEY = "parameter_key3"
    }

}
