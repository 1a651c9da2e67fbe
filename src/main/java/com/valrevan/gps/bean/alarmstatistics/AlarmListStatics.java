/*
 * Parcels a result holding an AlarmList array, an integer ret and a string total. writeToParcel
 * writes the array, then ret, then total, and the Parcel constructor reads them back in that same
 * order when CREATOR is used.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AlarmListStatics implements Parcelable {
    public AlarmList[] data;
    public int ret;
    public String total;

    public AlarmListStatics() {
    }

    public static final Parcelable.Creator<AlarmListStatics> CREATOR = new Parcelable.Creator<AlarmListStatics>() {
        @Override
        public AlarmListStatics[] newArray(int size) {
            return new AlarmListStatics[size];
        }

        @Override
        public AlarmListStatics createFromParcel(Parcel in) {
            return new AlarmListStatics(in);
        }
    };

    public AlarmListStatics(Parcel in) {
        // readArray always yields an Object[], so copy it into a typed array
        Object[] array = in.readArray(AlarmList.class.getClassLoader());
        // A null array stays null, and Arrays.copyOf throws ArrayStoreException if any element is
        // not an AlarmList; three AlarmList entries, for example, become an AlarmList[3].
        this.data = array == null ? null : Arrays.copyOf(array, array.length, AlarmList[].class);
        this.ret = in.readInt();
        this.total = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(this.data);
        dest.writeInt(this.ret);
        dest.writeString(this.total);
    }
}
