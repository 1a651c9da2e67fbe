/*
 * Parcelable login result whose six fields are all nullable, so a reply missing any value still
 * constructs.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WxLoginInfo(
    val boundPhoneNumberFlag: String?,
    val token: String?,
    val unionid: String?,
    val isNewUser: Int?,
    val circleId: String?,
    val isMigration: Boolean?
) : Parcelable
