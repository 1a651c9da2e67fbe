/*
 * Runs an SMS-code login screen. start() puts the phone, countdown length and uuid into the launch
 * bundle, and onCreate reads them back before building the view and observers. Filling in the code
 * sends registerByPhone with the current uuid. Tapping the captcha view opens a dialog whose
 * result asks for a new code, and that reply replaces the uuid and restarts the countdown. Each
 * request shows progress, and both observers hide it on success or failure.
 */
package com.valrevan.gps.module.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityCodeBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.showIconToast
import com.valrevan.gps.util.AppHelper.showToast
import com.valrevan.gps.widget.code.VerificationCodeView

/**
 *    desc   : 短信验证码登录页面
 */
class CodeActivity : BaseActivity<ActivityCodeBinding>() {

    companion object {
        /**
         * These keys must match the ones read in initIntent, or the screen opens with missing
         * values.
         */
        fun start(phone: String, timeToLive: Long, uuid: String) {
            val bundle = Bundle()
            bundle.putString("parameter_key0", phone)
            bundle.putLong("parameter_key1", timeToLive)
            bundle.putString("parameter_key2", uuid)
            ActivityUtils.startActivity(bundle, CodeActivity::class.java)
        }
    }

    private var phone: String? = null
    private val viewModel by viewModels<LoginViewModel>()
    /**
     * initIntent always assigns a Long here, 0 when the extra is absent, so the let in initView
     * always runs.
     */
    private var timeToLive: Long? = 0
    private var uuid: String? = null

    private fun initIntent() {
        phone = intent.getStringExtra("parameter_key0")
        timeToLive = intent.getLongExtra("parameter_key1", 0)
        uuid = intent.getStringExtra("parameter_key2")
    }

    private fun initObserve() {
        viewModel.msgCodeLiveData.observe(this) { result ->
            hideProgress()
            result.getOrNull()?.let { msg ->
                AnalyticsEvents.trackVerificationCodeRequest("login", "success")
                // This replaces the uuid from the launch bundle, and registerByPhone reads this
                // field, so a typed code is sent with the uuid of the latest request.
                uuid = msg.uuid
                viewBinding.tvCaptcha.setPrefixAndSuffix("", StringUtils.getString(R.string.tx_login_security_code_send))
                viewBinding.tvCaptcha.startCountDown(msg.timeToLive)
                viewBinding.edtAccount.resetInput()
                showToast(StringUtils.getString(R.string.tx_msg_send))
            }
            // A failure without a message shows no toast, but progress has already been hidden
            // above.
            result.onFailure { it.message?.let {
                AnalyticsEvents.trackVerificationCodeRequest("login", "fail")
                showToast(it)
            } }
        }
        viewModel.userLiveData.observe(this) { result ->
            hideProgress()
            result.getOrNull()?.let { user ->
                // 保存登录用户信息
                AccountManager.saveLoginUser(user,"phone_user_list")
                // This runs only after the user has been saved.
                viewModel.bindPushToken()
                // 跳转主界面
                MainActivity.start(isNewUser = user.isNewUser == 1, circleId = user.circleId)
                AnalyticsEvents.trackLoginSubmitResult("phone_code", "success", user.isNewUser == 1)
            }
            result.onFailure { it.message?.let {
                showIconToast(it, R.drawable.comm_toast_error)
                AnalyticsEvents.trackLoginSubmitResult("phone_code", "fail")
            } }
        }
    }

    private fun initView() {
        with(viewBinding) {
            SpanUtils.with(tvPhone)
                .append(StringUtils.getString(R.string.tx_phone_text))
                .append(phone ?: "-").setForegroundColor(ColorUtils.getColor(R.color.blue))
                .create()


            tvCaptcha.setNormalText(StringUtils.getString(R.string.tx_get_phone_captcha))
            // timeToLive is never null after initIntent, so the countdown always starts on entry,
            // even with 0.
            timeToLive?.let {
                tvCaptcha.setPrefixAndSuffix("", StringUtils.getString(R.string.tx_login_security_code_send))
                tvCaptcha.startCountDown(it)
                edtAccount.resetInput()
            }
            edtAccount.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
                override fun onTextChange(v: View, content: String) {}
                // Nothing is sent when phone is empty, and a null uuid is sent as an empty string.
                override fun onComplete(v: View, content: String) {
                    KeyboardUtils.showSoftInput(v)
                    if (!TextUtils.isEmpty(phone)) {
                        showProgress()
                        viewModel.registerByPhone(phone!!, content, uuid?:"")
                    }
                }
            })
            ivBack.setOnClickListener { finish() }
            tvCaptcha.setOnClickListener {
                val dialog = SecurityCodeDialog.newInstance {
                    showProgress()
                    // The map values go through string templates, so a missing key is sent as the
                    // text "null".
                    viewModel.submitCaptcha(phone?:"", 1, "${it["captcha"]}",
                        "${it["captchaKey"]}")
                }
                dialog.show(supportFragmentManager, "DialogSecurityCode")
            }
            tvPswLogin.setOnClickListener {
                // This closes this screen and then posts an event so a listener can switch to
                // password login.
                finish()
                XEventBus.post("event_psw_login")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView reads phone and timeToLive, so initIntent must run first.
        initIntent()
        initView()
        initObserve()
    }

}
