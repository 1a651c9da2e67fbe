package com.valrevan.gps.push

import com.huawei.hms.push.HmsMessaging
import com.valrevan.gps.MyApplication
import com.valrevan.gps.persistence.PreferenceStore

/**
 * Keeps the push token and the push channel it came from (3: Huawei), so that login can bind them
 * to the account. The token arrives in HmsMsgService.onNewToken once init has turned on the SDK.
 */
object PushManager {
    private const val KEY_TOKEN = "push_token"
    private const val KEY_TYPE = "push_type"

    @JvmStatic
    fun getInstance(): PushManager = this

    fun init() {
        HmsMessaging.getInstance(MyApplication.instance).setAutoInitEnabled(true)
    }

    @JvmStatic
    fun getPushToken(): String = PreferenceStore.getString(KEY_TOKEN)

    @JvmStatic
    fun setPushToken(token: String) = PreferenceStore.putString(KEY_TOKEN, token)

    @JvmStatic
    fun getPushType(): Int = PreferenceStore.getInt(KEY_TYPE)

    @JvmStatic
    fun setPushType(type: Int) = PreferenceStore.putInt(KEY_TYPE, type)
}
