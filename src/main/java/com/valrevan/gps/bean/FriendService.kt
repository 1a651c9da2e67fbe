/*
 * Parcelable count plus a nullable list of image strings. Nothing here ties count to the list
 * size.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FriendService(
    var count: Int,
    var imageList: List<String>?,
) :Parcelable
