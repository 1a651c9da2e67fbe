/*
 * Packs an alarm type and its count, held as a string, into an Android Parcel and back.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmCounts implements Parcelable {
    public String alarmCount;
    public int alarmType;

    public AlarmCounts() {
    }

    public static final Parcelable.Creator<AlarmCounts> CREATOR = new Parcelable.Creator<AlarmCounts>() {
        @Override
        public AlarmCounts[] newArray(int size) {
            return new AlarmCounts[size];
        }

        @Override
        public AlarmCounts createFromParcel(Parcel in) {
            return new AlarmCounts(in);
        }
    };

    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    public AlarmCounts(Parcel in) {
        this.alarmCount = in.readString();
        this.alarmType = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alarmCount);
        dest.writeInt(this.alarmType);
    }
}
