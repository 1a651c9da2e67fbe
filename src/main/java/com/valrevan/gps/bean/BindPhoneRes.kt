/*
 * Holds a phone-binding response's token, circleId and password flag, and parcels them via the
 * kotlinx Parcelize plugin.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A null or any non-"1" flag makes setPassword false.
 */
@Parcelize
data class BindPhoneRes(val setPasswordFlag: String?, val token: String?, val circleId: String?) :
    Parcelable {
    /**
     * true 表示不需要设置密码，
     * false 表示首次登录需要设置密码。
     */
    val setPassword: Boolean get() = setPasswordFlag == "1"
}
