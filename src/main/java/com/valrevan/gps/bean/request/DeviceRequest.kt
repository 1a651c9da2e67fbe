/*
 * Parcelable request describing a device: car type, mileage, and optional number, name and SIM
 * fields. carId comes from GlobalValue.carId when the caller gives none, and that default is read
 * when the object is built.
 */
package com.valrevan.gps.bean.request

import android.os.Parcel
import android.os.Parcelable
import com.valrevan.gps.persistence.GlobalValue

data class DeviceRequest(
    val carType: Int,
    val mileage: String,
    val carNO: String? = null,
    val machineName: String? = null,
    val simNO: String? = null,
    val carId: String = GlobalValue.carId
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carType)
        parcel.writeString(mileage)
        parcel.writeString(carNO)
        parcel.writeString(machineName)
        parcel.writeString(simNO)
        parcel.writeString(carId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceRequest> {
            override fun createFromParcel(parcel: Parcel): DeviceRequest {
                // carId is passed explicitly so the parceled value wins over the GlobalValue
                // default. The two !! reads match the non-null mileage and carId, and they throw
                // if the parcel holds null there.
                return DeviceRequest(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DeviceRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
