/*
 * Parcelable request with two optional voice id strings and an optional integer state, all
 * defaulting to null. A null state is written as a single 0 flag, and a present one as 1 followed
 * by the value, so the CREATOR reads a second int only when the flag is not 0.
 */
package com.valrevan.gps.bean.request

import android.os.Parcel
import android.os.Parcelable

data class VoiceRequest(
    var voiceIds: String? = null,
    var voiceId: String? = null,
    var state: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceRequest> =
            object : Parcelable.Creator<VoiceRequest> {
                override fun createFromParcel(parcel: Parcel): VoiceRequest {
                    return VoiceRequest(
                        parcel.readString(),
                        parcel.readString(),
                        // a leading 0 marks a null state, otherwise the value follows
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<VoiceRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(voiceIds)
            writeString(voiceId)
            // Copying the mutable property into a local lets the null check smart-cast it before
            // writeInt.
            val current = state
            if (current == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(current)
            }
        }
    }
}
