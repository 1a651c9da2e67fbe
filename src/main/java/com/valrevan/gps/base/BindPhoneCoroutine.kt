/*
 * Sends a phone-binding request through NetworkApi.bindPhone and stores its result in
 * bindPhoneLive, building the map from the arguments, messageText and the stored device oaid.
 */
package com.valrevan.gps.base

import android.text.TextUtils
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore

internal suspend fun AppViewModel.bindPhoneCoroutine(
    phone: String,
    verificationCode: String,
    bindType: Int,
    unionId: String?
) {
    val map = HashMap<String, Any>()
    map["phoneNumber"] = phone
    map["verificationCode"] = verificationCode
    map["uuid"] = messageText
    map["bindType"] = bindType
    // unionid is sent only when a union id is passed.
    unionId?.let { map["unionid"] = it }
    val oaid = PreferenceStore.getString("key_device_oaid")
    // oaid is left out when the stored value is null or empty.
    if (!TextUtils.isEmpty(oaid))
        map["oaid"] = oaid
    bindPhoneLive.value = NetworkApi.bindPhone(map)
}
