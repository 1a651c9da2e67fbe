/*
 * Holds one device's identifiers, SIM data and service details, and copies them field by field
 * into and out of a Parcel. Both directions use the same fixed sequence of eight strings and six
 * ints, so reordering a field on only one side would shift every value after it.
 */
package com.valrevan.gps.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
    val activeTime: String = "",
    val carNO: String = "", //车牌号
    val imei: String = "",
    val machineName: String = "",
    val expTime: String = "",
    var serviceStatus: Int = 2,
    val serviceTime:String = "",
    val carId: Int,
    val carType: Int,
    val machineType: Int,
    val wireless: Boolean,
    val expired: Int,
    val iccid: String = "",
    val simNO: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activeTime)
        parcel.writeString(carNO)
        parcel.writeString(imei)
        parcel.writeString(machineName)
        parcel.writeString(expTime)
        parcel.writeInt(serviceStatus)
        parcel.writeString(serviceTime)
        parcel.writeInt(carId)
        parcel.writeInt(carType)
        parcel.writeInt(machineType)
        // The Boolean is stored as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        parcel.writeInt(if (wireless) 1 else 0)
        parcel.writeInt(expired)
        parcel.writeString(iccid)
        parcel.writeString(simNO)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            // Every string is read with !!, so a null string at any of these positions throws a
            // NullPointerException. Parcels written by writeToParcel hold only non-null strings,
            // because every property is a non-null String.
            return DeviceInfo(
                parcel.readString()!!,  // activeTime
                parcel.readString()!!,  // carNO
                parcel.readString()!!,  // imei
                parcel.readString()!!,  // machineName
                parcel.readString()!!,  // expTime
                parcel.readInt(),  // serviceStatus
                parcel.readString()!!,  // serviceTime
                parcel.readInt(),  // carId
                parcel.readInt(),  // carType
                parcel.readInt(),  // machineType
                parcel.readInt() != 0, // wireless
                parcel.readInt(),  // expired
                parcel.readString()!!,  // iccid
                parcel.readString()!!   // simNO
            )
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
