/*
 * Parcelable request carrying a car id, start and end time strings, and paging values that default
 * to page 1 with 10 rows. The CREATOR must read fields in the order writeToParcel writes them:
 * three strings, then two ints.
 */
package com.valrevan.gps.bean.request

import android.os.Parcel
import android.os.Parcelable

data class TripRecordRequest(
    val carId: String,
    val startTime: String,
    val endTime: String,
    val pageNO: Int = 1,
    val rowCount: Int = 10,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripRecordRequest> =
            object : Parcelable.Creator<TripRecordRequest> {
                override fun createFromParcel(parcel: Parcel): TripRecordRequest {
                    // The !! assertions throw if a string slot holds null, which writeToParcel
                    // does not produce because all three string fields are non-null.
                    return TripRecordRequest(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<TripRecordRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(carId)
            writeString(startTime)
            writeString(endTime)
            writeInt(pageNO)
            writeInt(rowCount)
        }
    }
}
