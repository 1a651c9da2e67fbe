/*
 * Holds four status counts and a mutable list of Device entries, and moves them through a Parcel.
 * Unlike Cars, it writes the counts before the list length and the devices, so the two byte
 * layouts do not match and neither creator can read the other's output.
 */
package com.valrevan.gps.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceResponse(val allCount:Int = 0,val notActiveCount:Int = 0,val offlineCount:Int = 0,val onlineCount:Int = 0,
    val cars: MutableList<Device>): Parcelable{


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(allCount)
        parcel.writeInt(notActiveCount)
        parcel.writeInt(offlineCount)
        parcel.writeInt(onlineCount)
        parcel.writeInt(cars.size)
        cars.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceResponse> {
        override fun createFromParcel(parcel: Parcel): DeviceResponse {
            return DeviceResponse(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<Device>().apply {
                    val size = parcel.readInt()  // 读取列表的大小
                    for (i in 0 until size) {
                        // Each Device reads its own fields from the shared parcel position, so the
                        // loop only works if Device reads back exactly what it wrote. A size of 0
                        // leaves the list empty.
                        add(Device.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DeviceResponse?> {
            return arrayOfNulls(size)
        }
    }

}
