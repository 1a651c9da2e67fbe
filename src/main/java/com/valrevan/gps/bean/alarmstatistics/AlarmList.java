/*
 * Carries one alarm (type code, time text and address) across Android components in a Parcel.
 * CREATOR rebuilds it through the Parcel constructor.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmList implements Parcelable {
    public int alarmType;
    public String alarmTime;
    public String address;

    public AlarmList() {
    }

    public static final Parcelable.Creator<AlarmList> CREATOR = new Parcelable.Creator<AlarmList>() {
        @Override
        public AlarmList[] newArray(int size) {
            // Only sizes the array; every slot starts null.
            return new AlarmList[size];
        }

        @Override
        public AlarmList createFromParcel(Parcel in) {
            return new AlarmList(in);
        }
    };

    /**
     * Reads must follow writeToParcel order: type, time, address.
     */
    public AlarmList(Parcel in) {
        this.alarmType = in.readInt();
        this.alarmTime = in.readString();
        this.address = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A change to the order or types here needs the same change in the Parcel constructor, or
        // each field reads a shifted value.
        dest.writeInt(this.alarmType);
        dest.writeString(this.alarmTime);
        dest.writeString(this.address);
    }
}
