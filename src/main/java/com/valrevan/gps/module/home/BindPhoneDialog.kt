/*
 * Binds a phone number to the account, after device login (bindType 2) or otherwise after WeChat
 * login. Clicks go to LoginViewModel in a fixed order: a captcha picture is fetched first, its
 * typed code plus captchaKey requests an SMS code, and the phone plus that SMS code submits the
 * bind. Results come back through three LiveData observers, which toast errors, start the
 * 60-second resend countdown, or, on a bind, notify both listeners, store the returned token and
 * close. A temporary token from the arguments is set on CommonRequestInterceptor in onCreate and
 * cleared from it in onDestroy.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.MsgCodeResp
import com.valrevan.gps.databinding.DialogBindPhoneBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.login.LoginViewModel
import com.valrevan.gps.network.interceptor.CommonRequestInterceptor
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper

/**
 * 绑定手机号弹窗
 */
class BindPhoneDialog : BaseDialogFragment<DialogBindPhoneBinding>(), View.OnClickListener {

    /**
     * Read from the arguments in onCreate and handed to the interceptor only when no account token
     * exists yet.
     */
    private var temporaryToken: String? = null
    /**
     * Set only by the factory, never restored from the arguments; receives the server's
     * setPassword flag after a bind.
     */
    private var listener: OnValueListener<Boolean>? = null
    /**
     * Set by the single-argument factory; receives the success message, the phone field's text and
     * the returned token.
     */
    private var bindListener: BindListener? = null
    private var unionid: String? = null

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Key of the captcha picture last returned; every captchaResult replaces it, and it is sent
     * with the typed picture code when an SMS code is requested.
     */
    private var captchaKey: String = ""

    /**
     * 设备登录绑定手机号时 bindType = 2，其他值为微信登录绑定手机号
     */
    private var bindType = 2

    private fun observeViewModel() {
        // Requests the first captcha picture as soon as the view exists; the picture arrives
        // through captchaResult below.
        viewModel.fetchCaptcha()
        viewModel.msgCodeLiveData.observe(viewLifecycleOwner) { r ->
            if (r.isSuccess) {
                AppHelper.showToast(StringUtils.getString(R.string.toast_send_verify_code_success))
                val resp: MsgCodeResp? = r.getOrNull()
                // The countdown starts only when the response body is non-null; a success without
                // a body shows the toast but does not start the countdown.
                resp?.let {
                    viewBinding.tvCaptcha.startCountDown(60L)
                }
            } else {
                r.exceptionOrNull()?.message?.let { it ->
                    AppHelper.showToast(it)
                }
            }
        }
        // Closes the progress opened by the bind click, whatever the outcome.
        viewModel.bindPhoneLive.observe(viewLifecycleOwner) { result ->
            hideProgress2()
            val bindMethod = if (bindType == 2) "device_login" else "wechat_login"
            if (result.isFailure) {
                AnalyticsEvents.trackPhoneBindResult(bindMethod, "fail")
                result.exceptionOrNull()?.message?.let { msg ->
                    AppHelper.showToast(msg)
                }
            } else {
                val resp = result.getOrNull()
                // A success with a null body leaves the dialog open and notifies nothing.
                resp?.let {
                    AnalyticsEvents.trackPhoneBindResult(bindMethod, "success")
                    listener?.onValue(it.setPassword)
                    // The phone is read from the field before the dismissal below, and the same
                    // token is then saved under account_token.
                    bindListener?.onBound(StringUtils.getString(R.string.bind_success), viewBinding.tvLinkPhone.text.toString(), it.token)
                    it.token?.let { token ->
                        PreferenceStore.AppPreferences.putString("account_token", token)
                    }
                    dismissAllowingStateLoss()
                }
            }
        }

        // Also reached after a refresh click; captchaKey is taken even if the image fails to
        // decode, and a successful result whose image does not decode shows no toast, since it
        // carries no exception.
        viewModel.captchaResult.observe(viewLifecycleOwner) { r ->
            hideProgress2()
            var success = false
            r.getOrNull()?.let { it ->
                captchaKey = it.captchaKey
                val bitmap = AppHelper.decodeBase64Bitmap(it.image)
                bitmap?.let {
                    success = true
                    viewBinding.ivCode.setImageBitmap(it)
                }
            }
            if (!success) r.exceptionOrNull()?.message?.let { it ->
                AppHelper.showIconToast(context, it, R.drawable.ic_no_load)
            }
        }
    }

    private fun bindViews() {
        viewBinding.btnBind.setOnClickListener(this)
        viewBinding.tvCaptcha.setOnClickListener(this)
        viewBinding.ivCancel.setOnClickListener(this)
        viewBinding.tvDesc.setOnClickListener(this)
        viewBinding.ivCode.setOnClickListener(this)

        SpanUtils.with(viewBinding.tvMessage)
            .append(StringUtils.getString(R.string.bind_phone_title_resource_1))
            .appendLine()
            .setForegroundColor(ColorUtils.getColor(R.color.theme))
            .append(StringUtils.getString(R.string.bind_phone_s))
            .appendLine()
            .setForegroundColor(ColorUtils.getColor(R.color.theme))
            .append(StringUtils.getString(R.string.bind_phone_title_resource_2))
            .create()
    }

    override fun onViewReady() {
        dialog?.window?.let {
            val layoutParams = it.attributes
            // Screen width minus 76 dp, e.g. 1080 px at density 3 gives 1080 − 228 = 852 px.
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(76f)
            it.attributes = layoutParams
        }
        // With outside touches and back both ignored, the dialog closes only through ivCancel or a
        // successful bind.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 立即绑定
            viewBinding.btnBind.id -> {
                val phone = viewBinding.tvLinkPhone.text.toString()
                val code = viewBinding.edtCaptcha.text.toString()
                if (phone.isEmpty()) AppHelper.showToast(StringUtils.getString(R.string.toast_input_phone_tips_1))
                else if (code.isEmpty()) AppHelper.showToast(StringUtils.getString(R.string.toast_input_code_tips))
                else {
                    showProgress()
                    viewModel.bindPhone(phone, code, unionid, bindType)
                }
            }
            // 发送验证码
            viewBinding.tvCaptcha.id -> {
                val phone = viewBinding.tvLinkPhone.text.toString()
                // edtCode holds the text read off the captcha picture and goes with captchaKey;
                // the SMS code itself is typed into edtCaptcha and sent only on bind.
                val code = viewBinding.edtCode.text.toString()
                if (phone.isEmpty()) AppHelper.showToast(StringUtils.getString(R.string.toast_input_phone_tips_1))
                else if (code.isEmpty()) AppHelper.showToast(StringUtils.getString(R.string.toast_input_code_tip))
                else {
                    // Moves the cursor to the SMS code field while the request runs.
                    viewBinding.edtCaptcha.requestFocus()
                    viewModel.submitCaptcha(
                        phone,
                        4,
                        code,
                        captchaKey
                    )
                }
            }
            // 取消
            viewBinding.ivCancel.id -> {
                val bindMethod = if (bindType == 2) "device_login" else "wechat_login"
                AnalyticsEvents.trackPhoneBindResult(bindMethod, "cancel")
                dismissAllowingStateLoss()
            }
            // 刷新验证码图片
            viewBinding.tvDesc.id, viewBinding.ivCode.id -> {
                viewModel.fetchCaptcha()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            temporaryToken = it.getString("parameter_key0")
            unionid = it.getString("parameter_key1")
            bindType = it.getInt("parameter_key2", 2)
            // An existing account token wins: the temporary token is set only when the account
            // token is empty and the temporary one is non-empty.
            if (AccountManager.accountToken.isEmpty()) {
                temporaryToken?.let { token ->
                    if (token.isNotEmpty())
                        CommonRequestInterceptor.setTemporaryToken(token)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cleared every time, even when onCreate never set it.
        CommonRequestInterceptor.clearTemporaryToken()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        observeViewModel()
    }

    /** Told of a bound phone: the message to show, the phone number, which is the login name, and the new token. */
    fun interface BindListener {
        fun onBound(message: String?, loginName: String?, token: String?)
    }

    companion object factory {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            onValueListener: OnValueListener<Boolean>? = null,
            temporaryToken: String? = null,
            unionid: String? = null,
            bindType: Int = 2,
        ): BindPhoneDialog {
            val fragment = BindPhoneDialog()
            // Kept as a field; only temporaryToken, unionid and bindType go into the arguments
            // bundle.
            fragment.listener = onValueListener
            fragment.arguments = Bundle().apply {
                putString("parameter_key0", temporaryToken)
                putString("parameter_key1", unionid)
                putInt("parameter_key2", bindType)
            }
            return fragment
        }

        /** The dialog whose listener hears the message to show, the bound phone and the new token. */
        @JvmStatic
        fun newInstance(bindListener: BindListener): BindPhoneDialog =
            newInstance(null as OnValueListener<Boolean>?).apply { this.bindListener = bindListener }
    }
}
