/*
 * Parcels an AlarmOverviewStatics array and an integer ret. Parceling cascades through the array,
 * so each AlarmOverviewStatics in turn writes its AlarmCounts array, and reading rebuilds all
 * three levels in write order.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AlarmStatisticAll implements Parcelable {
    public AlarmOverviewStatics[] data;
    public int ret;

    public AlarmStatisticAll() {
    }

    public static final Parcelable.Creator<AlarmStatisticAll> CREATOR = new Parcelable.Creator<AlarmStatisticAll>() {
        @Override
        public AlarmStatisticAll[] newArray(int size) {
            return new AlarmStatisticAll[size];
        }

        @Override
        public AlarmStatisticAll createFromParcel(Parcel in) {
            return new AlarmStatisticAll(in);
        }
    };

    public AlarmStatisticAll(Parcel in) {
        // readArray always yields an Object[], so copy it into a typed array
        Object[] array = in.readArray(AlarmOverviewStatics.class.getClassLoader());
        // A null data array comes back as null, and an empty one as a zero-length
        // AlarmOverviewStatics[].
        this.data = array == null ? null : Arrays.copyOf(array, array.length, AlarmOverviewStatics[].class);
        this.ret = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(this.data);
        dest.writeInt(this.ret);
    }
}
