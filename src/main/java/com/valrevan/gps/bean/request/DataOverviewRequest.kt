/*
 * Parcelable holder for a time range and an index, all nullable strings defaulting to null;
 * writeToParcel and createFromParcel move them in the same order, so a null field comes back as
 * null.
 */
package com.valrevan.gps.bean.request

import android.os.Parcel
import android.os.Parcelable

data class DataOverviewRequest(
    var endTime: String? = null,
    var startTime: String? = null,
    var index: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endTime)
        parcel.writeString(startTime)
        parcel.writeString(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataOverviewRequest> {
            override fun createFromParcel(parcel: Parcel): DataOverviewRequest {
                // The positional arguments depend on the constructor order matching the write
                // order (endTime, startTime, index). Because both times are strings, swapping them
                // would silently exchange the range bounds.
                return DataOverviewRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DataOverviewRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
