/*
 * Runs the phone-number login screen. onViewCreated wires the input listeners, subscribes to the
 * view model's captcha and SMS-code results, then fetches a captcha and prefills the latest cached
 * phone user. A captcha result stores captchaKey and shows the image. The login button sends the
 * phone, the typed code and that key through submitCaptcha, and a successful reply opens
 * CodeActivity with the code's time to live and uuid. The helper listeners all work on the same
 * view binding.
 */
package com.valrevan.gps.module.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentLoginPhoneBinding
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper

class LoginPhoneFragment : BaseFragment<FragmentLoginPhoneBinding>() {

    /**
     * Key of the captcha image last shown, paired with the typed code on submit; until a captcha
     * loads it is null and an empty string is sent in its place.
     */
    private var captchaKey: String? = null

    private val viewModelHolder by viewModels<LoginViewModel>()

    private fun bindListeners() {
        val binding = viewBinding
        binding.btnLogin.setOnClickListener { onLoginClicked(binding, it) }
        binding.edtPhone.setTextWatcherEvent(PhoneTextWatcher(binding))
        binding.edtPhone.setClearEvent(PhoneClearListener(binding))
        binding.tvLoginOnekey.setOnClickListener { onOneTapLoginClicked(it) }
        // Each time the captcha field fires its listener, a fresh captcha is requested, and the
        // captchaResult observer replaces captchaKey with the new one.
        binding.edtCode.listener = { viewModelHolder.fetchCaptcha() }
        // Cached users stored under the phone key feed the dropdown; picking one is handled by
        // UserCacheSelectListener.
        val userCacheList = AccountManager.getUserList(phone)
        binding.viewUserCache.setUserList(userCacheList, phone, UserCacheSelectListener(binding))
    }

    /**
     * An empty captcha stops here with a toast; the SMS request is sent only from LoginActivity's
     * runAfterConfirm block (once the agreement is ticked), and nothing happens under another host.
     */
    private fun onLoginClicked(binding: FragmentLoginPhoneBinding, view: View) {
        val captchaCode = binding.edtCode.edtText
        if (TextUtils.isEmpty(captchaCode)) {
            AppHelper.showIconToast(context, StringUtils.getString(R.string.please_enter_captcha), R.drawable.ic_remind)
            return
        }
        AnalyticsEvents.trackLoginMethodAction("phone_code")
        // The analytics event has already been recorded at this point, even when the host is not
        // LoginActivity.
        val loginActivity = mActivity as? LoginActivity ?: return
        loginActivity.runAfterConfirm { requestSmsCode(binding, captchaCode, view) }
    }

    private fun requestSmsCode(binding: FragmentLoginPhoneBinding, captchaCode: String, view: View) {
        // Progress is hidden by the msgCodeLiveData observer on both success and failure.
        showProgress()
        viewModelHolder.submitCaptcha(binding.edtPhone.getEdtText(), 1, captchaCode, captchaKey ?: "")
    }

    private fun onOneTapLoginClicked(view: View) {
        AnalyticsEvents.trackClick("LoginPage_PasswordFreeLogin_Click")
        AnalyticsEvents.trackLoginMethodAction("phone_one_tap")
        (mActivity as? LoginActivity ?: return).startOneKeyLogin(true)
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed; onViewCreated
        // registers it again for a new view.
        viewModelHolder.msgCodeLiveData.observe(viewLifecycleOwner) { resp ->
            hideProgress()
            resp.fold(
                onSuccess = {
                    AnalyticsEvents.trackVerificationCodeRequest("login", "success")
                    CodeActivity.start(viewBinding.edtPhone.getEdtText(), it.timeToLive, it.uuid)
                    AppHelper.showToast(StringUtils.getString(R.string.send_code_successfully))
                },
                onFailure = { cause ->
                    cause.message?.let {
                        AnalyticsEvents.trackVerificationCodeRequest("login", "fail")
                        AppHelper.showToast(it)
                    }
                }
            )
        }

        viewModelHolder.captchaResult.observe(viewLifecycleOwner) { resp ->
            hideProgress()
            resp.fold(
                onSuccess = {
                    captchaKey = it.captchaKey
                    val binding = viewBinding
                    binding.edtCode.setCodeImage(it.image)
                },
                onFailure = { cause ->
                    cause.message?.let { AppHelper.showIconToast(context, it, R.drawable.ic_remind) }
                }
            )
        }
    }

    /**
     * 填充缓存账号
     */
    private fun fillCachedUser() {
        val binding = viewBinding
        // A captcha is requested on every view creation. The dropdown arrow shows only if cached
        // users exist, and the first cached entry prefills the phone field.
        viewModelHolder.fetchCaptcha()
        val userCacheList = AccountManager.getUserList(phone)
        binding.edtPhone.setArrowVisible(CollectionUtils.isNotEmpty(userCacheList))
        if (CollectionUtils.isNotEmpty(userCacheList)) {
            binding.edtPhone.setEdtText(userCacheList[0].userName)
        }
    }

    companion object {
        private const val phone = "phone_user_list"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeViewModel()
        fillCachedUser()
    }
}
