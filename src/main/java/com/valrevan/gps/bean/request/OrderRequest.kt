/*
 * Holds an order's amount, package id and optional package and payment types, and copies them into
 * and out of a Parcel by hand: amount, packId, then a marker and value for each nullable type, in
 * an order createFromParcel must read back exactly.
 */
package com.valrevan.gps.bean.request

import android.os.Parcel
import android.os.Parcelable

data class OrderRequest(var amount: Double, var packId: Int, var packageType: Int? = 2, var payType: Int? = 1) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(amount)
            writeInt(packId)
            // Nullable values are preceded by a marker: 0 for null, 1 for a present value
            val type = packageType
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(type)
            }
            val pay = payType
            if (pay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pay)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRequest> {
        override fun createFromParcel(parcel: Parcel): OrderRequest {
            val amount = parcel.readDouble()
            val packId = parcel.readInt()
            // Any non-zero marker means the next int is the value, so OrderRequest(9.9, 3) writes
            // 9.9, 3, 1, 2, 1, 1 and reads back packageType 2 and payType 1.
            val value = parcel.readInt()
            val packageType = if (value == 0) {
                null
            } else {
                parcel.readInt()
            }
            val value2 = parcel.readInt()
            val payType = if (value2 == 0) {
                null
            } else {
                parcel.readInt()
            }
            return OrderRequest(amount, packId, packageType, payType)
        }

        override fun newArray(size: Int): Array<OrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
