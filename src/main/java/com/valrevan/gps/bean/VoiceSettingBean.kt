/*
 * Pairs a setting name with an integer value that defaults to zero, parcelable for Android.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoiceSettingBean(var name: String, var value: Int = 0) : Parcelable
