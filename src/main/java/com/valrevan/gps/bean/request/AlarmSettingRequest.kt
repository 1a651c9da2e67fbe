/*
 * Parcelable pair of an alarm type and an on/off flag; createFromParcel reads the two ints back in
 * the order writeToParcel writes them.
 */
package com.valrevan.gps.bean.request

import android.os.Parcel
import android.os.Parcelable

data class AlarmSettingRequest(val type: Int, val isOpen: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // The Boolean travels as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (isOpen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlarmSettingRequest> {
            override fun createFromParcel(parcel: Parcel): AlarmSettingRequest {
                return AlarmSettingRequest(
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AlarmSettingRequest?> {
                return arrayOfNulls(size)
            }
        }
    }


}
