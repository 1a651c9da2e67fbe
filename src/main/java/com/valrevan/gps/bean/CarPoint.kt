/*
 * Describes one tracked point: lat/lon as doubles, a stop flag, and every other attribute as a
 * nullable string. The class is Parcelable. A Parcel stores no field names, so writeToParcel and
 * CREATOR.createFromParcel match values only by position and type and must stay in step.
 */
package com.valrevan.gps.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a var with a default, so CarPoint() is valid and gives null strings, isStop
 * false and coordinates 0.0, 0.0.
 */
data class CarPoint(var alarm: String? = null,
                    var altitude: String? = null,
                    var dir: String? = null,
                    var exData: String? = null,
                    var imei: String? = null,
                    var isStop: Boolean = false,
                    var lat: Double = 0.0,
                    var lon: Double = 0.0,
                    var pointDt: String? = null,
                    var pointType: String? = null,
                    var remark: String? = null,
                    var signalMile: String? = null,
                    var speed: String? = null,
                    var status: String? = null,
                    var stopTime: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alarm)
        parcel.writeString(altitude)
        parcel.writeString(dir)
        parcel.writeString(exData)
        parcel.writeString(imei)
        // The Boolean is stored as an Int: true becomes 1 and false becomes 0. The reader treats
        // any non-zero value as true.
        parcel.writeInt(if (isStop) 1 else 0)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(pointDt)
        parcel.writeString(pointType)
        parcel.writeString(remark)
        parcel.writeString(signalMile)
        parcel.writeString(speed)
        parcel.writeString(status)
        parcel.writeString(stopTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarPoint> {
        override fun createFromParcel(parcel: Parcel): CarPoint {
            // Reads follow the write order exactly: five strings, the stop Int, lat, lon, then
            // seven strings. Shifting any one read would misassign every value after it.
            return CarPoint(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CarPoint?> {
            return arrayOfNulls(size)
        }
    }

}
