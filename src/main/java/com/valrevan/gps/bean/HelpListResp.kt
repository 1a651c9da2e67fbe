/*
 * Mutable Parcelable record of a user's avatar, phone, nickname, view and navigation state and
 * from/to positions, with an avatar getter that falls back to a bundled default image.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import android.text.TextUtils
import com.valrevan.gps.R
import com.valrevan.gps.util.AppHelper.getResourceUri
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HelpListResp(
    var userId: String,
    var imageURL: String?,//用户头像
    var linkPhone: String,
    var cronyTime: String,
    var nickName: String,
    var navigationTime: String?,
    var viewStatus: Int,
    var navigationStatus: Int,
    var fromPosition: Int,
    var toPosition: Int,
    var isChange: Boolean,
) : Parcelable {
    /**
     * A null or empty imageURL yields the resource URI of ic_default_avatar; otherwise imageURL
     * itself, which the emptiness check already shows is non-null.
     */
    val defaultImage: String
        get() = if (TextUtils.isEmpty(imageURL)) {
            getResourceUri(R.drawable.ic_default_avatar)
        } else {
            this.imageURL!!
        }
}
