/*
 * Parcelable user-name and password pair; password is nullable but defaults to an empty string.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RelateUserBean(
    var password: String? = "",
    var userName: String = ""
) : Parcelable
