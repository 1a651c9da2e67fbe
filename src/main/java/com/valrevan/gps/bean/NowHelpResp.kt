/*
 * Parcelable wrapper around one mutable helpId string, with parceling code generated by Parcelize.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NowHelpResp(var helpId: String): Parcelable
