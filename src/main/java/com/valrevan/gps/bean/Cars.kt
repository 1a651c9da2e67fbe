/*
 * Holds a list of Device entries together with six int fields (a total count, a group id, three
 * status counts and a user id), and moves them through an Android Parcel. The writer and the
 * CREATOR must use the same order: list length, each device, then the six ints.
 */
package com.valrevan.gps.bean

import android.os.Parcel
import android.os.Parcelable

data class Cars(
    val cars: List<Device>,
    val allCount: Int = 0,
    val carGroupId: Int = 0,
    val notActiveCount: Int = 0,
    val offlineCount: Int = 0,
    val onlineCount: Int = 0,
    val userId: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cars.size)
        // Devices are written inline, one after another, so the reader must consume exactly
        // cars.size Device records before it reaches allCount.
        cars.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(allCount)
        parcel.writeInt(carGroupId)
        parcel.writeInt(notActiveCount)
        parcel.writeInt(offlineCount)
        parcel.writeInt(onlineCount)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cars> {
        override fun createFromParcel(parcel: Parcel): Cars {
            return Cars(
                mutableListOf<Device>().apply { repeat(parcel.readInt()) { add(Device.CREATOR.createFromParcel(parcel)) } },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Cars?> {
            return arrayOfNulls(size)
        }

    }
}
