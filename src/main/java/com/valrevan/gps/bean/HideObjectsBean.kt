package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A friend that the user's location can be hidden from; isChecked is the local pick state. */
@Parcelize
data class HideObjectsBean(
    var userId: String? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
    var isChecked: Boolean = false
) : Parcelable
