/*
 * Lets an account choose a password. submit checks the two fields, hashes the accepted value and
 * calls AppViewModel.setPassword inside the view model's scope, and the answer arrives on
 * paramMapResult. A success records the password flag and then calls goOn, which the skip button
 * also calls, so skipping and succeeding leave the page the same way. Whether goOn opens the main
 * screen depends only on whether the starting intent carries parameter_key2.
 */
package com.valrevan.gps.module.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.setPassword
import com.valrevan.gps.databinding.ActivitySettingPswBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.PasswordValidator
import kotlinx.coroutines.launch

/**
 * 设置密码：账号还没有密码时（第三方登录、绑定手机后）设置一个，`jointLogin/setPassword.do`。
 * parameter_key0 true lets the user skip the page (btnJump). A start from a login (start with the
 * login's circle) goes on to the main screen afterwards, as BindPhoneActivity does when a password
 * is already set; otherwise the page returns RESULT_OK to its caller.
 */
class SettingPswActivity : BaseActivity<ActivitySettingPswBinding>() {

    companion object {
        /**
         * Every start through here puts parameter_key2, so fromLogin is true for it. A caller that
         * wants RESULT_OK back has to build its own intent without that extra.
         */
        fun start(canSkip: Boolean, circleId: String?, loginType: Int) {
            val context: Context = ActivityUtils.getTopActivity() ?: Utils.getApp()
            val intent = Intent(context, SettingPswActivity::class.java)
            intent.putExtra("parameter_key0", canSkip)
            intent.putExtra("parameter_key1", circleId)
            intent.putExtra("parameter_key2", loginType)
            // When only the application context is at hand, Android refuses to start an activity
            // unless FLAG_ACTIVITY_NEW_TASK is set.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<AppViewModel>()
    /**
     * This tests only whether parameter_key2 is present; the login type's value is not read on
     * this page.
     */
    private val fromLogin by lazy { intent.hasExtra("parameter_key2") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing parameter_key0 counts as false, which hides the skip button.
        viewBinding.btnJump.visibility =
            if (intent.getBooleanExtra("parameter_key0", false)) View.VISIBLE else View.GONE
        viewBinding.tvMessage.text = StringUtils.getString(R.string.the_password_requires_6_to_20_characters)
        viewBinding.btnJump.setOnClickListener { goOn() }
        viewBinding.btnPsw.setOnClickListener { submit() }
        initObserve()
    }

    private fun submit() = with(viewBinding) {
        val psw = viewOldPsw.edtText
        val confirmPsw = viewConfirmPsw.edtText
        // Checks run in order and the first failing one shows its toast.
        tvMessage.isSelected = false
        when {
            TextUtils.isEmpty(psw) -> toast(R.string.input_new_psw, R.drawable.ic_toast_fail)
            TextUtils.isEmpty(confirmPsw) -> toast(R.string.input_confirm_psw, R.drawable.ic_toast_fail)
            // Unlike the change page, only the confirmation is cleared here, and the first field
            // keeps its text.
            !TextUtils.equals(psw, confirmPsw) -> {
                toast(R.string.psw_inconsistent, R.drawable.ic_toast_warning)
                viewConfirmPsw.edtText = ""
            }
            // The format is checked only once both fields match, so the validator sees the single
            // agreed value.
            !PasswordValidator.isValidPassword(psw) -> {
                tvMessage.isSelected = true
                toast(R.string.the_password_requires_6_to_20_characters, R.drawable.ic_toast_warning)
            }
            else -> {
                showProgress()
                // setPassword is a suspend call, so it is launched in viewModelScope, and its
                // outcome reaches the page through paramMapResult rather than as a return value.
                viewModel.viewModelScope.launch { viewModel.setPassword(EncryptUtils.encryptMD5ToString(psw)) }
            }
        }
    }

    private fun initObserve() {
        viewModel.paramMapResult.observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                AnalyticsEvents.instance.trackPasswordCreateResult("success")
                // The flag is stored as "1" before the page is left, because goOn finishes this
                // activity right after.
                AccountManager.updatePasswordFlag("1")
                toast(R.string.setting_succeeded, R.drawable.ic_toast_success)
                goOn()
            } else {
                AnalyticsEvents.instance.trackPasswordCreateResult("fail")
                result.exceptionOrNull()?.message?.let {
                    AppHelper.showIconToast(this, it, R.drawable.ic_toast_warning)
                }
            }
        }
    }

    private fun goOn() {
        if (fromLogin) {
            // The circle id is whatever the starting intent carried and may be null.
            MainActivity.start(fromLogin = true, circleId = intent.getStringExtra("parameter_key1"))
            finish()
        } else {
            okAndFinish("")
        }
    }

    private fun toast(text: Int, icon: Int) = AppHelper.showIconToast(this, StringUtils.getString(text), icon)
}
