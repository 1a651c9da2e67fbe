/*
 * Holds a push client id, an optional language and an optional client type for passing between
 * Android components as a Parcel.
 */
package com.valrevan.gps.bean.request

import android.os.Parcel
import android.os.Parcelable

/**
 * 请求参数实体类 推送
 */
data class PushRequest(
    val clientId: String, val lang: String? = "zh-CN",
    val clientType: Int? = 7,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        // writeString accepts null, so a null lang is written as is and readString returns it as
        // null.
        parcel.writeString(lang)
        // Nullable value is preceded by a marker: 0 for null, 1 for a present value
        if (clientType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clientType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushRequest> {
        override fun createFromParcel(parcel: Parcel): PushRequest {
            // Every value is passed explicitly, so the defaults "zh-CN" and 7 apply only at
            // construction and never replace nulls read back.
            return PushRequest(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PushRequest?> {
            return arrayOfNulls(size)
        }
    }
}
