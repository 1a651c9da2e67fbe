/*
 * Holds a car id, a serial number, an integer control type and three optional parameter strings.
 * It flattens them into a Parcel so they can be passed between Android components as a Parcelable.
 */
package com.valrevan.gps.bean

import android.os.Parcel
import android.os.Parcelable

data class AlarmMessage(val carId: String?,
                        val serNO: String?,
                        val controlType: Int,
                        val paramName: String? = null,
                        val paramValue: String? = null,
                        val paramKv: String? = null): Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order. Adding, removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carId)
        parcel.writeString(serNO)
        parcel.writeInt(controlType)
        parcel.writeString(paramName)
        parcel.writeString(paramValue)
        parcel.writeString(paramKv)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlarmMessage> {
        override fun createFromParcel(parcel: Parcel): AlarmMessage {
            return AlarmMessage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<AlarmMessage?> {
            return arrayOfNulls(size)
        }
    }

}
