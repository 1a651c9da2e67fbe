/*
 * Carries two nullable voice URLs, the converted one and the plain one, as a Parcelable.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoiceShareBean(val voiceConvertUrl: String?, val voiceUrl: String?) : Parcelable
