/*
 * Carries message-setting values as a parcelable data class, with each of its five fields nullable
 * and defaulting to null.
 */
package com.valrevan.gps.bean.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor properties.
 */
@Parcelize
data class MsgSettingRequest(
    val clientId:String? = null,
    val isOpen:Boolean? = null,
    val alarmNotify:Boolean? = null,
    val disturb:Boolean? = null,
    val ring:Int? = null,
) :Parcelable
