/*
 * Parcels an AlarmCounts array together with a carId, a machineName and an integer number. The
 * array is written first and read with the AlarmCounts class loader, so each nested AlarmCounts is
 * rebuilt through its own CREATOR before the three scalar fields follow.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AlarmOverviewStatics implements Parcelable {
    public AlarmCounts[] alarmCounts;
    public String carId;
    public String machineName;
    public int number;

    public AlarmOverviewStatics() {
    }

    public static final Parcelable.Creator<AlarmOverviewStatics> CREATOR = new Parcelable.Creator<AlarmOverviewStatics>() {
        @Override
        public AlarmOverviewStatics[] newArray(int size) {
            return new AlarmOverviewStatics[size];
        }

        @Override
        public AlarmOverviewStatics createFromParcel(Parcel in) {
            return new AlarmOverviewStatics(in);
        }
    };

    public AlarmOverviewStatics(Parcel in) {
        // readArray always yields an Object[], so copy it into a typed array
        Object[] array = in.readArray(AlarmCounts.class.getClassLoader());
        // The reads below keep writeToParcel's order after the array, carId then machineName then
        // number; swapping the two string reads would silently exchange their values.
        this.alarmCounts = array == null ? null : Arrays.copyOf(array, array.length, AlarmCounts[].class);
        this.carId = in.readString();
        this.machineName = in.readString();
        this.number = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(this.alarmCounts);
        dest.writeString(this.carId);
        dest.writeString(this.machineName);
        dest.writeInt(this.number);
    }
}
