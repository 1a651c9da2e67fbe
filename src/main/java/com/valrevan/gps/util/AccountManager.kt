/*
 * Keeps the signed-in user's profile, token and id, a per-key list of earlier logins, and the
 * chosen map type in PreferenceStore, and derives account flags and display values from them. The
 * stored user is the hub: `cur` decodes it under KEY_USER, each update method reads it, changes
 * one or two fields and writes the whole object back, and the getters read single fields with
 * empty or false fallbacks when no user is stored. `saveLoginUser` must run before the update
 * methods do anything, because each of them does nothing while `cur` is null.
 */
package com.valrevan.gps.util

import com.valrevan.gps.constant.ServiceState
import com.valrevan.gps.persistence.GlobalValue
import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevan.gps.R
import com.valrevan.gps.bean.User
import com.valrevan.gps.persistence.PreferenceStore

object AccountManager {
    private const val KEY_USER = "account_user"
    private const val KEY_TOKEN = "account_token"
    private const val KEY_USER_ID = "account_user_id"
    private const val KEY_MAP_TYPE = "account_map_type"

    var mode: Int = 0

    var pendingValue: String? = null

    var cachedValue: String? = null

    var storedValue: String? = null

    var sharedValue: String? = null

    val isModeTwo: Boolean
        get() = mode == 2

    /**
     * `resolveMapType` reads this value. The app is relaunched right after storing it.
     */
    fun saveMapType(mapType: Int) {
        PreferenceStore.putInt(KEY_MAP_TYPE, mapType)
        com.blankj.utilcode.util.AppUtils.relaunchApp()
    }

    /**
     * 删除用户缓存
     *
     * @param result 要删除的用户
     * @param key    缓存键
     */
    fun removeUserFromCache(result: User, key: String) {
        // Only the first entry whose userName matches is removed. The list is written back even
        // when nothing matched, so a key that held nothing ends up holding an empty JSON array.
        val dataList: MutableList<User> = getUserList(key)
        var index: Int = -1
        for (i in dataList.indices) {
            val user = dataList.get(i)!!
            if (user.userName == result.userName) {
                index = i
                break
            }
        }
        if (index > -1) {
            dataList.removeAt(index)
        }
        val json = Gson().toJson(dataList)
        PreferenceStore.putString(key, json)
    }

    /**
     * 保存用户缓存
     *
     * @param result 用户信息
     * @param key    缓存键
     */
    fun saveLoginUser(result: User, key: String) {
        val token = result.token
        // `cur` has to be read before KEY_USER is overwritten below, because the saved password
        // and third-party flag come from the previous user.
        val preUser = cur
        val password = preUser?.password
        if (password != null) {
            // The saved password is carried over only when the previous user had one. Otherwise
            // `result` keeps whatever password it arrived with.
            result.setPassword(password)
        }
        if (preUser != null) {
            // The previous user's isThirdLogin replaces the flag on `result`, and the history
            // check further down uses this carried-over value.
            result.isThirdLogin = preUser.isThirdLogin
        }
        PreferenceStore.putString(
            KEY_TOKEN,
            if (token != null) token else ""
        )
        // A missing token or userId is stored as "", so `accountToken` and `accountUserId` return
        // "" rather than a stale value.
        PreferenceStore.putString(KEY_USER_ID, result.userId ?: "")
        PreferenceStore.putParcelable(KEY_USER, result)
        if (!result.isThirdLogin) {
            // The history list holds only non-third-party logins, newest first, with one entry per
            // userName. For example, if the list is [A, B, C] and B logs in, it becomes [B, A, C].
            val dataList: MutableList<User> =
                getUserList(key)
            var index: Int = -1
            for (i in dataList.indices) {
                val user = dataList.get(i)!!
                if (user.userName == result.userName) {
                    index = i
                    break
                }
            }
            if (index > -1) {
                dataList.removeAt(index)
            }
            dataList.add(0, result)
            val json = Gson().toJson(dataList)
            PreferenceStore.putString(key, json)
        }

        AnalyticsEvents.reportProfile()
    }

    fun updateEmail(email: String) {
        val user = cur
        if (user != null) {
            // The change lasts only because the edited object is written back under KEY_USER.
            // Every update method below follows this read, modify, write pattern.
            user.setEmail(email)
            PreferenceStore.putParcelable(KEY_USER, user)
        }
    }

    fun updateGenderAndBirthday(gender: String?, birthday: String?) {
        val currentUser = cur
        if (currentUser != null) {
            // A null argument leaves that field as it is. When both arguments are null, nothing is
            // written.
            if (gender != null) {
                currentUser.setGender(gender)
            }
            if (birthday != null) {
                currentUser.setBirthday(birthday)
            }
            if (gender != null || birthday != null) {
                PreferenceStore.putParcelable(KEY_USER, currentUser)
            }
        }
    }

    fun updateAvatarUrl(url: String?) {
        // A null or empty URL is ignored, so this method cannot clear an existing avatar.
        if (TextUtils.isEmpty(url)) {
            return
        }

        val currentUser = cur
        if (currentUser != null) {
            currentUser.setImageURL(url)
            PreferenceStore.putParcelable(KEY_USER, currentUser)
        }
    }


    fun updateName(name: String) {
        val user = cur
        if (user != null) {
            user.setName(name)
            PreferenceStore.putParcelable(KEY_USER, user)
        }
    }


    fun updatePasswordFlag(setPasswordFlag: String) {
        val user = cur
        if (user != null) {
            user.setSetPasswordFlag(setPasswordFlag)
            PreferenceStore.putParcelable(KEY_USER, user)
        }
    }

    fun updateRealNameStatus(isRealName: Int) {
        val user = cur
        if (user != null) {
            user.setIsRealName(isRealName)
            PreferenceStore.putParcelable(KEY_USER, user)
        }
    }

    /**
     * 更新合同签署状态
     *
     * @param isSetContract       是否签署
     * @param contractNoticeCount 合同到期提醒天数
     */
    fun updateContractStatus(isSetContract: Int, contractNoticeCount: Int) {
        val user = cur
        if (user != null) {
            user.setIsSetContract(isSetContract)
            user.setContractNoticeCount(contractNoticeCount)
            PreferenceStore.putParcelable(KEY_USER, user)
        }
    }

    fun updateVerifiedStatus(isVerified: Int) {
        val user = cur
        if (user != null) {
            user.setIsVerified(isVerified)
            PreferenceStore.putParcelable(KEY_USER, user)
        }
    }

    fun updateWechatAuthorize(isWechatAuthorize: Int) {
        val user = cur
        if (user != null) {
            user.setIsWechatAuthorize(isWechatAuthorize)
            PreferenceStore.putParcelable(KEY_USER, user)
        }
    }

    fun getUserList(key: String): MutableList<User> {
        val json = PreferenceStore.getString(key)
        // An empty stored string gives a new empty list. Otherwise Gson parses the JSON into an
        // ArrayList, so callers can add to or remove from the result.
        if (json.isNotEmpty()) {
            val dataList: MutableList<User> =
                Gson().fromJson<MutableList<User>>(
                    json,
                    object : TypeToken<ArrayList<User>>() {}.type
                )
            return dataList
        }
        return ArrayList()
    }

    /**
     * 获取缓存的User
     *
     * @return 用户信息
     */
    val cur: User?
        get() = PreferenceStore.getMmkv(KEY_USER).decodeParcelable(
            KEY_USER,
            User::class.java
        )

    /**
     * `accountUserId` and `accountToken` read their own keys, not the stored user object.
     */
    val accountUserId: String
        get() = PreferenceStore.getString(KEY_USER_ID)

    val accountToken: String
        get() = PreferenceStore.getString(KEY_TOKEN)

    /**
     * With hasRegex set, a name containing "@" is masked as an email and any other name, even an
     * empty one, as a phone. Without it the name is returned as is.
     */
    fun getMaskedUserName(hasRegex: Boolean = false): String {
        val user = cur
        var userName = user?.userName ?: ""
        if (hasRegex) {
            if (userName.contains("@")) {
                return AppHelper.maskEmail(userName)
            } else {
                return AppHelper.maskPhone(userName)
            }
        }
        return userName
    }

    val imei: String
        get() {
            // Each of these getters decodes the stored user again. They fall back to "" when no
            // user is stored, except `imageUrl`, which returns null.
            val user = cur
            return user?.imei ?: ""
        }

    val deviceId: String
        get() {
            val user = cur
            return user?.deviceId ?: ""
        }

    val email: String
        get() {
            val user = cur
            return user?.email ?: ""
        }

    val imageUrl: String?
        get() {
            val user = cur
            return user?.imageURL
        }

    val name: String
        get() {
            val user = cur
            return user?.name ?: ""
        }

    val registerTime: String
        get() {
            val user = cur
            return user?.registerTime ?: ""
        }

    val gender: String
        get() {
            val user = cur
            return user?.gender ?: ""
        }

    fun getBirthday(): String {
        val user = cur
        return user?.birthday ?: ""
    }

    fun getContractNoticeCount(): Int {
        val user = cur
        return user?.contractNoticeCount ?: 0
    }

    /**
     * 判断邮箱认证是否待处理
     *
     * @return true表示邮箱认证待处理
     */
    val isEmailVerificationPending: Boolean
        get() {
            val user = cur
            // This is true only when a user is stored, the user's isVerified is 0, and
            // LocaleHelper reports a non-Chinese locale.
            return (user != null && user.isVerified == 0
                    && LocaleHelper.isNotChinese())
        }

    /**
     * 是否已完成实名认证
     *
     * @return true表示已完成实名认证（isRealName=1）
     */
    val isRealNameVerified: Boolean
        get() {
            val user = cur
            return user != null && user.isRealName == 1
        }

    /**
     * 是否已签署合同
     *
     * @return true表示已签署合同（isSetContract=1）
     */
    val isContractSigned: Boolean
        get() {
            val user = cur
            return user != null && user.isSetContract == 1
        }

    /**
     * 判断是否已设置密码
     *
     * @return true表示已设置密码（setPasswordFlag="1"）
     */
    val isPasswordSet: Boolean
        get() {
            val user = cur
            // setPasswordFlag is compared as the string "1", not as a number.
            return if (user != null) user.setPasswordFlag == "1" else false
        }

    val isWechatAuthorized: Boolean
        get() {
            val user = cur
            return user != null && user.isWechatAuthorize == 1
        }

    val isEmailUnbound: Boolean
        get() {
            val user = cur
            // When no user is stored, the email counts as empty, so this is true whenever the
            // locale is not Chinese.
            return TextUtils.isEmpty(user?.email) && LocaleHelper.isNotChinese()
        }

    val contractNoticeText: String
        /**
         * 获取合同到期提醒文本
         *
         * @return 已签署合同时返回到期提醒文本，否则返回SOS设置说明
         */
        get() {
            val user = cur
            // The notice count is read from a second decode of `cur` and defaults to 0 there. It
            // is passed as the format argument of the localized string.
            if (user != null && user.isSetContract == 1) {
                return StringUtils.format(
                    StringUtils.getString(R.string.localized_ui_054),
                    cur?.contractNoticeCount ?: 0
                )
            }
            return StringUtils.getString(R.string.sos_settings_desc)
        }

    val isPlainUser: Boolean
        get() {
            val cur = cur
            // Only a userType of exactly 5 counts. `isPlainGuest` and `isPlainCustomer` split
            // every other case by locale.
            return cur != null && 5 == cur.userType
        }

    val isPlainGuest: Boolean
        get() = !isPlainUser && !LocaleHelper.isNotChinese()

    val isPlainCustomer: Boolean
        get() = !isPlainUser && LocaleHelper.isNotChinese()

    val isHereMode: Boolean
        get() = "gps" == "here"

    fun resolveMapType(): Int {
        // A Chinese locale always yields 1, whatever is saved. Otherwise the saved type is used,
        // defaulting to 2 when LocaleHelper reports a non-Chinese locale and to 1 if not.
        if (LocaleHelper.isChinese()) {
            return 1
        }
        return PreferenceStore.getInt(
            KEY_MAP_TYPE,
            if (LocaleHelper.isNotChinese()) 2
            else 1
        )
    }

    /** Whether the current target's service is paid. */
    fun isMember(): Boolean = GlobalValue.serviceState == ServiceState.PAY_STATE

    /** Whether the map shows the satellite layer (layer 2). */
    fun isSatelliteMap(): Boolean = PreferenceStore.getInt("preference_map_layer", 1) == 2

    /** The phone the account is bound to. */
    fun getChannelId(): String? = cur?.linkPhone
}
