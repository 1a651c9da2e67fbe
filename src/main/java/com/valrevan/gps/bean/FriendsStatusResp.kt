/*
 * Parcelable record of view and navigation status codes, each with an optional time string.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FriendsStatusResp(
    var viewStatus: Int,
    var navigationStatus: Int,
    var navigationTime: String?,
    var viewTime: String?
) : Parcelable
