/*
 * Holds a voice balance record that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. The SerializedName annotations bind JSON keys such as voiceTotalTime
 * to differently named properties.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel write and read code for every constructor property.
 */
@Parcelize
data class VoiceBalance(
    var unlimited: Int = 0,
    var hdUnlimited: Int = 0,
    @SerializedName("voiceBalance")
    var voiceBalanceMB: Double = 0.0,
    @SerializedName("voiceTotalTime")
    var voiceTotalMB: Double = 0.0,
    @SerializedName("voiceUsedTime")
    var voiceUsedMB: Double = 0.0,
    @SerializedName("hdVoiceBalance")
    var hdVoiceBalanceMB: Double = 0.0,
    @SerializedName("hdVoiceTotalTime")
    var hdVoiceTotalMB: Double = 0.0,
    @SerializedName("hdVoiceUsedTime")
    var hdVoiceUsedMB: Double = 0.0,
    var unlimitedExpireTime: String = "",
    var hdUnlimitedExpireTime: String = "",
    var voiceShowType: Int = 0
) : Parcelable
