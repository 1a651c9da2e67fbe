/*
 * Runs the login, registration, password reset, WeChat and push-binding requests in viewModelScope
 * coroutines. Each method builds a parameter map for one NetworkApi call and posts the returned
 * Result to a LiveData that the screen observes. Passwords are sent MD5-hashed, while the plain
 * password is put back on the returned User. One-key login and phone registration add the same
 * pending-invite fields and device oaid before sending.
 */
package com.valrevan.gps.module.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.EncryptUtils
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.SmsCodeSender
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.WxLoginInfo
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.push.PushManager
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleHelper
import kotlinx.coroutines.launch

class LoginViewModel : AppViewModel() {

    /**
     * Every password, one-key, Google, email and phone login or registration posts here, so an
     * observer cannot tell by this stream which flow produced a value; a failed Result is posted
     * the same way as a success.
     */
    val userLiveData = MutableLiveData<Result<User>>()
    /**
     * Written by both fetchWxLoginInfo and bindWeChat, so the observer must track which of the two
     * it started.
     */
    val wxLoginLiveData = MutableLiveData<Result<WxLoginInfo>>()

    /** resetPassword's result. */
    val booleanResult = MutableLiveData<Result<User>>()

    /**
     * Sends the SMS code once the picture code (captchaCode for captchaKey) is checked; the result
     * and its uuid come through msgCodeLiveData and messageText.
     */
    fun submitCaptcha(phone: String, function: Int, captchaCode: String, captchaKey: String) {
        viewModelScope.launch {
            // The sender is built and invoked in one expression inside viewModelScope, so it is
            // cancelled with this view model. captchaKey is passed before captchaCode, the reverse
            // of this method's parameter order.
            SmsCodeSender(phone, function, captchaKey, captchaCode, this@LoginViewModel)()
        }
    }

    fun bindPushToken() {
        viewModelScope.launch {
            val params: MutableMap<String, Any> = HashMap()
            val token = PushManager.getPushToken()
            LogUtils.d("pushToken:$token")
            // A null or empty token means no request is sent at all, so binding is skipped without
            // any result being posted.
            if (!token.isNullOrEmpty()) {
                params["clientId"] = token
                params["lang"] = LocaleHelper.getLocaleTag()
                params["clientType"] = 7
                params["pushType"] = PushManager.getPushType()
                NetworkApi.appPushBound(params)
            }
        }
    }

    /**
     * 清空本地登陆信息
     */
    fun clearLoginInfo() {
        viewModelScope.launch {
            // Preferences are cleared only after this call returns in the same coroutine, so if it
            // throws, the clear is not reached.
            NetworkApi.exitClearInfo()
            PreferenceStore.AppPreferences.clear()
        }
    }

    fun fetchWxLoginInfo(code: String) {
        viewModelScope.launch {
            val params: MutableMap<String, Any> = HashMap()
            params["code"] = code
            val result = NetworkApi.getWxLoginInfo(params)
            wxLoginLiveData.value = result
        }
    }

    fun bindWeChat(code: String) {
        viewModelScope.launch {
            val params: MutableMap<String, Any> = HashMap()
            params["code"] = code
            val result = NetworkApi.bindWeChatAccount(params)
            wxLoginLiveData.value = result
        }
    }

    fun loginWithOneKey(accessToken: String) {
        viewModelScope.launch {
            val params: MutableMap<String, Any> = HashMap()
            params["accessToken"] = accessToken
            AppHelper.getPendingInviteExtras()?.also {
                // "0" sends shareCircleId, "1" or "5" sends inviteCode, and "2" sends promotion;
                // any other type adds nothing. A null id or code still sends its key with "", so
                // type "5" with a null code gives inviteCode = "".
                when (it.type) {
                    "0" -> {
                        params["shareCircleId"] = it.circleShareId ?: ""
                    }
                    "1", "5" -> {
                        params["inviteCode"] = it.code ?: ""
                    }
                    "2" -> {
                        params["promotion"] = it.code ?: ""
                    }
                }
            }
            val oaid = PreferenceStore.AppPreferences.getString("key_device_oaid")
            // TextUtils.isEmpty treats null and "" alike, so oaid is only sent when it has
            // content.
            if (!TextUtils.isEmpty(oaid)) {
                params["oaid"] = oaid
            }
            val result = NetworkApi.oneKeyLogin(params)
            // On failure getOrNull is null, so nothing is marked, but the failed result is still
            // posted.
            result.getOrNull()?.isThirdLogin = true
            userLiveData.value = result
        }
    }

    fun loginWithPassword(name: String, password: String, isChecked: Boolean) {
        viewModelScope.launch {
            val params: MutableMap<String, Any> = HashMap()
            params["name"] = name
            params["password"] = EncryptUtils.encryptMD5ToString(password)
            params["lang"] = LocaleHelper.getLocaleTag()
            params["timeZoneSecond"] = DateUtils.getTimeZoneOffsetSeconds()
            val result = NetworkApi.login(params)
            result.getOrNull()?.password = password
            userLiveData.value = result
            // The save-password choice is stored after the result is posted and whether or not the
            // login succeeded.
            PreferenceStore.AppPreferences.putBoolean("preference_save_psw", isChecked)
        }
    }

    fun loginWithGoogle(idToken: String) {
        viewModelScope.launch {
            val result = NetworkApi.googleLogin(idToken)
            result.getOrNull()?.let {
                it.isThirdLogin = true
                // This is the only login here that saves the user through AccountManager, under
                // "user_list", before posting.
                AccountManager.saveLoginUser(it, "user_list")
            }
            userLiveData.value = result
        }
    }

    fun registerByPhone(phone: String, code: String, uuid: String) {
        viewModelScope.launch {
            val params: MutableMap<String, Any> = HashMap()
            params["verificationCode"] = code
            params["uuid"] = uuid
            params["phone"] = phone

            // Same invite mapping as loginWithOneKey: "0" sends shareCircleId, "1"/"5" inviteCode,
            // "2" promotion, and null fields are sent as "".
            AppHelper.getPendingInviteExtras()?.also {
                when (it.type) {
                    "0" -> {
                        params["shareCircleId"] = it.circleShareId ?: ""
                    }
                    "1", "5" -> {
                        params["inviteCode"] = it.code ?: ""
                    }
                    "2" -> {
                        params["promotion"] = it.code ?: ""
                    }
                }
            }
            val oaid = PreferenceStore.AppPreferences.getString("key_device_oaid")
            if (!TextUtils.isEmpty(oaid)) {
                params["oaid"] = oaid
            }
            val result = NetworkApi.registerAndLogin(params)
            userLiveData.value = result
        }
    }

    fun registerByEmail(email: String, password: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["email"] = email
            // Email registration sends the hashed password under "newPassword" and sends no lang,
            // unlike password login.
            params["newPassword"] = EncryptUtils.encryptMD5ToString(password)
            params["timeZoneSecond"] = DateUtils.getTimeZoneOffsetSeconds()
            val result = NetworkApi.register(params)
            result.getOrNull()?.password = password
            userLiveData.value = result
        }
    }

    /**
     * 忘记密码时重置密码
     * @param phone 手机号
     * @param newPassword 新密码
     * @param verificationCode 验证码
     * @param uuid 验证码uuid
     */
    fun resetPassword(phone: String, newPassword: String, verificationCode: String, uuid: String) {
        viewModelScope.launch {
            val params: MutableMap<String, Any> = HashMap()
            // The phone goes under whatever key accountType holds, not a fixed string like the
            // other parameters.
            params[accountType] = phone
            params["newPassword"] = EncryptUtils.encryptMD5ToString(newPassword)
            params["verificationCode"] = verificationCode
            params["uuid"] = uuid
            val result = NetworkApi.forgetPwd(params)
            // The reset result is posted to booleanResult, not userLiveData, so login observers
            // are not triggered.
            booleanResult.value = result
        }
    }
}
