package com.valrevan.gps.bean

import android.os.Parcel
import android.os.Parcelable
import com.valrevan.gps.persistence.GlobalValue

data class Group(
    val targetUserId: String,
    val orderType: String,
    val mapType: Int = GlobalValue.getMapType()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetUserId)
        parcel.writeString(orderType)
        parcel.writeInt(mapType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Group> {
            // Reads follow the write order. Passing mapType explicitly keeps the parceled value
            // instead of the current GlobalValue.getMapType() default, and the !! reads match the two
            // non-null strings.
            override fun createFromParcel(parcel: Parcel): Group {
                return Group(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }
    }
}
