/*
 * Wraps a trade number and an optional payment type for passing between Android components as a
 * Parcel, written as a string followed by a marker and an optional int.
 */
package com.valrevan.gps.bean.request

import android.os.Parcel
import android.os.Parcelable

data class PayRequest(var busTradeNo: String, var payType: Int? = 1) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(busTradeNo)
            // Nullable value is preceded by a marker: 0 for null, 1 for a present value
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

    companion object CREATOR : Parcelable.Creator<PayRequest> {
        override fun createFromParcel(parcel: Parcel): PayRequest {
            // The object is first built with the default payType of 1 and then overwritten from
            // the parcel, so a null that was written comes back as null.
            return PayRequest(parcel.readString()!!).apply {
                payType = if (parcel.readInt() == 0) null else parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<PayRequest?> {
            return arrayOfNulls(size)
        }
    }
}
