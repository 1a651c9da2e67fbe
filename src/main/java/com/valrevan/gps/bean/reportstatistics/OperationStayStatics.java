/*
 * Holds an array of OperationStay records with two strings, ret and total, and writes them to an
 * Android Parcel or rebuilds them from one through CREATOR.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class OperationStayStatics implements Parcelable {

    public OperationStay[] data;
    public String ret, total;

    public OperationStayStatics() {

    }

    /**
     * Writes data, ret and total in that order, and the Parcel constructor reads them back in the
     * same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(data);
        dest.writeString(ret);
        dest.writeString(total);
    }

    public OperationStayStatics(Parcel in) {
        // readArray always returns an Object[], so copy the items into a typed array
        Object[] items = in.readArray(OperationStay.class.getClassLoader());
        // If the parcel held no array, data stays null rather than becoming an empty array.
        if (items != null) {
            data = new OperationStay[items.length];
            System.arraycopy(items, 0, data, 0, items.length);
        }
        ret = in.readString();
        total = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OperationStayStatics> CREATOR = new Parcelable.Creator<OperationStayStatics>() {
        @Override
        public OperationStayStatics createFromParcel(Parcel in) {
            return new OperationStayStatics(in);
        }

        @Override
        public OperationStayStatics[] newArray(int size) {
            return new OperationStayStatics[size];
        }
    };

}
