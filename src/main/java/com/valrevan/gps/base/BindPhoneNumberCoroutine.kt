/*
 * Binds a phone number to a union id through NetworkApi.bindPhoneNumber and publishes the result
 * to bindPhoneLive. The request also carries a fixed language, the time zone offset, any pending
 * invite extra and the stored oaid.
 */
package com.valrevan.gps.base

import android.text.TextUtils
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils

internal suspend fun AppViewModel.bindPhoneNumberCoroutine(phone: String, unionId: String, verificationCode: String) {
    val map = HashMap<String, Any>()
    map["phoneNumber"] = phone
    map["unionid"] = unionId
    map["uuid"] = messageText
    map["verificationCode"] = verificationCode
    map["lang"] = "zh_CN"
    map["timeZoneSecond"] = DateUtils.getTimeZoneOffsetSeconds()
    val extras = AppHelper.getPendingInviteExtras()
    if (extras != null) {
        // At most one extra is added, chosen by type: "0" adds a shared circle id, "1" an invite
        // code and "2" a promotion code. A null code becomes an empty string, and other types add
        // nothing.
        when (extras.type) {
            "0" -> map["shareCircleId"] = extras.circleShareId
            "1" -> map["inviteCode"] = extras.code ?: ""
            "2" -> map["promotion"] = extras.code ?: ""
            else -> {}
        }
    }
    val oaid = PreferenceStore.getString("key_device_oaid")
    if (!TextUtils.isEmpty(oaid))
        map["oaid"] = oaid
    bindPhoneLive.value = NetworkApi.bindPhoneNumber(map)
}
