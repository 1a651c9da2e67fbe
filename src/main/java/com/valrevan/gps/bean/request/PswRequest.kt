/*
 * Carries the old and new password as two strings in a Parcel; createFromParcel must read them in
 * the order writeToParcel writes them, or the two values come back swapped.
 */
package com.valrevan.gps.bean.request

import android.os.Parcel
import android.os.Parcelable

/**
 * 请求参数实体类
 */
data class PswRequest(val oldPassword: String, val newPassword: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldPassword)
        parcel.writeString(newPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PswRequest> {
        override fun createFromParcel(parcel: Parcel): PswRequest {
            return PswRequest(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PswRequest?> {
            return arrayOfNulls(size)
        }
    }
}
