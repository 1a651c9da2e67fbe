package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ACC change: state 1 is ACC on. time is how long the state lasted, in seconds as text until
 * the list formats it; pointDt is when it changed.
 */
public class OperationAccStatics implements Parcelable, Comparable<OperationAccStatics> {
    public int state;
    public String time;
    public String pointDt;
    public String address;

    public OperationAccStatics() {
    }

    public static final Parcelable.Creator<OperationAccStatics> CREATOR = new Parcelable.Creator<OperationAccStatics>() {
        @Override
        public OperationAccStatics[] newArray(int size) {
            return new OperationAccStatics[size];
        }

        @Override
        public OperationAccStatics createFromParcel(Parcel in) {
            return new OperationAccStatics(in);
        }
    };

    /**
     * Reads must follow the order of writeToParcel.
     */
    public OperationAccStatics(Parcel in) {
        this.state = in.readInt();
        this.time = in.readString();
        this.pointDt = in.readString();
        this.address = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeString(this.time);
        dest.writeString(this.pointDt);
        dest.writeString(this.address);
    }

    /** Newest first: by pointDt ("yyyy-MM-dd HH:mm:ss"), latest on top. */
    @Override
    public int compareTo(OperationAccStatics other) {
        String a = pointDt == null ? "" : pointDt;
        String b = other.pointDt == null ? "" : other.pointDt;
        return b.compareTo(a);
    }
}
