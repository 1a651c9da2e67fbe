/*
 * Holds one day's mileage record for a machine and flattens it into an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, or fields come back
 * shifted.
 */
package com.valrevan.gps.bean

import android.os.Parcel
import android.os.Parcelable

data class MileageDayData(
    var day: String,
    val fuelConsumptionSum: String,
    val imei: String,
    val machineName: String,
    val mileage: Double,
    val overSpeedCount: String,
    val overSpeedValue: String,
    val stopCount: String
) :Parcelable{

    /** A day's mileage alone, for charts built from other data. */
    constructor(day: String, mileage: Double) : this(day, "", "", "", mileage, "", "", "")

    /**
     * Writes the eight fields in declaration order, with mileage as a double between the machine
     * name and the overspeed count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(fuelConsumptionSum)
        parcel.writeString(imei)
        parcel.writeString(machineName)
        parcel.writeDouble(mileage)
        parcel.writeString(overSpeedCount)
        parcel.writeString(overSpeedValue)
        parcel.writeString(stopCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MileageDayData> {
        override fun createFromParcel(parcel: Parcel): MileageDayData {
            // Reads back in the exact write order. Each !! throws if a null string was written,
            // which the two-argument constructor avoids by passing empty strings.
            return MileageDayData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MileageDayData?> {
            return arrayOfNulls(size)
        }
    }


}
