/*
 * Holds one voice clip record that moves between Android components as a Parcelable. Only the
 * seven constructor properties are written and read back, in the same order. The playback and list
 * flags in the class body are never parcelled, so a Voice rebuilt from a parcel starts with them
 * at false, 0 or null. Because it is a data class, equals, hashCode and copy also ignore those
 * body fields.
 */
package com.valrevan.gps.bean

import android.os.Parcel
import android.os.Parcelable

data class Voice(
    var voiceId: String? = null,
    var imei: String? = null,
    var recTime: String? = null,
    var state: Int = 0,
    var duration: Int = 0,
    var url: String? = null,
    var voiceContent: MutableList<String>? = null
) : Parcelable {

    /** Playback and list state, kept locally and not parcelled: playState 1 playing, 2 paused. */
    var isPlaying: Boolean = false
    var isPrepared: Boolean = false
    var isSelected: Boolean = false
    var isChecked: Boolean = false
    var isCurrent: Boolean = false
    var playState: Int = 0
    var progress: Int = 0
    var readState: Int = 0
    var voiceConvertUrl: String? = null
    /** Where playback stands, in ms, and whether the clip holds a human voice (1). */
    var currentPosition: Long = 0
    var vocals: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voiceId)
        parcel.writeString(imei)
        parcel.writeString(recTime)
        parcel.writeInt(state)
        parcel.writeInt(duration)
        parcel.writeString(url)
        // writeStringList marks a null list so that createStringArrayList returns null again,
        // while an empty list comes back empty.
        parcel.writeStringList(voiceContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Voice> {
            // The arguments are read in the order writeToParcel writes them; reading one out of
            // turn would shift every later field.
            override fun createFromParcel(parcel: Parcel): Voice {
                return Voice(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<Voice?> {
                return arrayOfNulls(size)
            }
        }
    }


}
