/*
 * Carries login name, password, language and a time-zone offset in seconds across Android
 * components, using hand-written Parcelable code in which writeToParcel and CREATOR share one
 * field order.
 */
package com.valrevan.gps.bean.request

import android.os.Parcel
import android.os.Parcelable

/**
 * 请求参数实体类
 */

data class LoginRequest(
    val name: String, val password: String,
    val lang: String, val timeZoneSecond: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(password)
        parcel.writeString(lang)
        parcel.writeLong(timeZoneSecond)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(parcel: Parcel): LoginRequest {
            // Reads the four fields in the order writeToParcel wrote them; the non-null assertions
            // hold because every string written comes from a non-null property.
            return LoginRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }
    }
}
