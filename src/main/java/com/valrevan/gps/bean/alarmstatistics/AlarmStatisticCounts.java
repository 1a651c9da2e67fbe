/*
 * Parcels an alarm type with its count, stored as a string, using the same field layout as
 * AlarmCounts but as a separate type.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmStatisticCounts implements Parcelable {
    public String alarmCount;
    public int alarmType;

    public AlarmStatisticCounts() {
    }

    public static final Parcelable.Creator<AlarmStatisticCounts> CREATOR = new Parcelable.Creator<AlarmStatisticCounts>() {
        @Override
        public AlarmStatisticCounts[] newArray(int size) {
            return new AlarmStatisticCounts[size];
        }

        @Override
        public AlarmStatisticCounts createFromParcel(Parcel in) {
            return new AlarmStatisticCounts(in);
        }
    };

    /**
     * Must read alarmCount and then alarmType, matching writeToParcel; any mismatch misaligns both
     * fields.
     */
    public AlarmStatisticCounts(Parcel in) {
        this.alarmCount = in.readString();
        this.alarmType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero, because nothing in this object needs special marshalling such as a file
        // descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alarmCount);
        dest.writeInt(this.alarmType);
    }
}
