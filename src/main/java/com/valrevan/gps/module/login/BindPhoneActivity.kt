/*
 * Shows the screen that binds a phone number to an account identified by a key passed in the
 * launching intent. On start it asks the view model for a captcha image. The small captcha button
 * checks the phone and content fields and calls verifyPhone, whose result starts a countdown. The
 * confirm button checks the phone and captcha fields and submits the bind with the stored key.
 * Three LiveData observers handle the replies, and a successful bind saves the returned token and
 * opens either the main screen or password setup.
 */
package com.valrevan.gps.module.login

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityBindPhoneBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.mine.SettingPswActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.umeng.analytics.MobclickAgent

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>() {

    /**
     * Read from the "parameter_key0" extra; while it is null the confirm button validates the
     * fields but sends no request and shows no progress.
     */
    private var bindKey: String? = null
    /**
     * Read from "parameter_key1", defaulting to false; when true, a one-button dialog opens as
     * soon as the screen is built.
     */
    private var showNotice = false
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initObserve()
        initListeners()
    }

    private fun initView() {
        // Builds the notice text from three string resources separated by line breaks.
        SpanUtils.with(viewBinding.tvMessage)
            .append(StringUtils.getString(R.string.login_bind_tips))
            .appendLine()
            .setForegroundColor(ColorUtils.getColor(R.color.white))
            .append(StringUtils.getString(R.string.privacy_policy))
            .appendLine()
            .setForegroundColor(ColorUtils.getColor(R.color.white))
            .append(StringUtils.getString(R.string.privacy))
            .create()

        MobclickAgent.onEvent(this, "Log_Bindphone_PV")

        bindKey = intent.getStringExtra("parameter_key0")
        showNotice = intent.getBooleanExtra("parameter_key1", false)

        if (showNotice) {
            DeviceActionUtils.showMessageDialogWithExtra(
                this,
                StringUtils.getString(R.string.login_not_register),
                StringUtils.getString(R.string.i_know),
                ""
            )
        }
    }


    private fun initObserve() {
        // Observers are registered right after this call, and LiveData delivers its latest value
        // to a new observer, so the first captcha reply is still handled.
        viewModel.fetchCaptcha()

        viewModel.msgCodeLiveData.observe(this) { result ->
            if (result.isSuccess) {
                AnalyticsEvents.instance.trackVerificationCodeRequest("bind_phone", "success")
                AppHelper.showToast(StringUtils.getString(R.string.send_success))
                // Called only on success, so a failed request leaves the button clickable without
                // a countdown.
                viewBinding.tvCaptcha.startCountDown(60)
            } else {
                AnalyticsEvents.instance.trackVerificationCodeRequest("bind_phone", "fail")
                result.exceptionOrNull()?.message?.let {
                    AppHelper.showIconToast(this, it, R.drawable.ic_toast_failed)
                }
            }
        }

        viewModel.bindPhoneLive.observe(this) { result ->
            hideProgress()
            // getOrNull is null on failure, so the else branch handles errors; a failure without a
            // message shows nothing.
            val res = result.getOrNull()
            if (res != null) {
                // A null token is stored as an empty string, not skipped.
                PreferenceStore.AppPreferences.putString(
                    "account_token",
                    res.token ?: ""
                )

                // setPassword true goes straight to the main screen with the circle id; false
                // opens password setup with true, the circle id and 4.
                if (res.setPassword) {
                    MainActivity.start(fromLogin = true, circleId = res.circleId)
                } else {
                    SettingPswActivity.start(true, res.circleId, 4)
                }

                // Logged after navigation starts; this activity is not finished here.
                MobclickAgent.onEvent(this, "Wechat_Login_Success")
            } else {
                result.exceptionOrNull()?.message?.let {
                    AppHelper.showToast(it)
                }
            }
        }

        viewModel.captchaResult.observe(this) { result ->
            hideProgress()
            val bean = result.getOrNull()
            // The bean's image is decoded from Base64; if the request succeeded but decoding gave
            // null, the error branch finds no exception and shows nothing.
            val bitmap = bean?.let { AppHelper.decodeBase64Bitmap(it.image) }
            if (bitmap != null) {
                viewBinding.ivCode.setImageBitmap(bitmap)
            } else {
                result.exceptionOrNull()?.message?.let {
                    AppHelper.showIconToast(this, it, R.drawable.ic_toast_failed)
                }
            }
        }
    }

    private fun initListeners() {

        viewBinding.tvCaptcha.setOnClickListener {
            val mobile = viewBinding.edtPhone.text.toString()
            val code = viewBinding.edtContent.text.toString()
            // Phone is checked before the code, so only one warning shows per tap.
            if (mobile.isEmpty()) {
                AppHelper.showIconToast(this, StringUtils.getString(R.string.input_mobile), R.drawable.ic_toast_warning)
            } else if (code.isEmpty()) {
                AppHelper.showIconToast(this, StringUtils.getString(R.string.input_vertification_code), R.drawable.ic_toast_warning)
            } else {
                viewModel.verifyPhone(mobile, code)
            }

            // Logged on every tap, including taps that fail validation.
            MobclickAgent.onEvent(this, "Log_Bindphone_Obtaincode_Click")
        }

        viewBinding.btnConfirm.setOnClickListener {
            val mobile = viewBinding.edtPhone.text.toString()
            val code = viewBinding.edtCaptcha.text.toString()
            if (mobile.isEmpty()) {
                AppHelper.showIconToast(this, StringUtils.getString(R.string.input_mobile), R.drawable.ic_toast_warning)
                return@setOnClickListener
            }

            if (code.isEmpty()) {
                AppHelper.showIconToast(this, StringUtils.getString(R.string.input_captcha), R.drawable.ic_toast_warning)
                return@setOnClickListener
            }

            bindKey?.let {
                // Progress is shown only when a request is sent; the bindPhoneLive observer hides
                // it.
                showProgress()
                viewModel.bindPhoneWithCode(mobile, code, it)
            }
        }

        viewBinding.ivCode.setOnClickListener {
            // Tapping the image loads a new captcha, replacing the current one.
            viewModel.fetchCaptcha()
        }

        viewBinding.viewNavigation.setonViewCallBack { _, _ ->
            onBackPressed()
        }
    }

    companion object {
    }
}
