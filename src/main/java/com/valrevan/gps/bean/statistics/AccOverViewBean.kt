/*
 * Holds an ACC overview result (an ACC-on count, a list of OperationAccStatics entries, a total
 * and a ret string) and makes it Parcelable so it can travel between Android components. CREATOR
 * rebuilds an instance through the Parcel constructor, which reads the fields back in the order
 * writeToParcel writes them.
 */
package com.valrevan.gps.bean.statistics

import android.os.Parcel
import android.os.Parcelable
import com.valrevan.gps.bean.reportstatistics.OperationAccStatics

/**
 * @Description:    ACC概览的数据
 */
data class AccOverViewBean(
    val accOnCount: Int,
    var data: ArrayList<OperationAccStatics>,//ACC概览数据
    val total: Int,
    val ret: String?
) : Parcelable {
    /**
     * Reads Int, list, Int, then String, matching writeToParcel step for step; changing the order
     * on one side only shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readArrayList(OperationAccStatics::class.java.classLoader) as ArrayList<OperationAccStatics>,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accOnCount)
        parcel.writeList(data)
        parcel.writeInt(total)
        parcel.writeString(ret)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccOverViewBean> {
        override fun createFromParcel(parcel: Parcel): AccOverViewBean {
            return AccOverViewBean(parcel)
        }

        override fun newArray(size: Int): Array<AccOverViewBean?> {
            return arrayOfNulls(size)
        }
    }
}
