package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One stay of a device: where it stood, from when to when. stopTime is the stay's length in
 * seconds as text until the list formats it; duration is the same length in seconds.
 */
public class OperationStay implements Parcelable, Comparable<OperationStay> {
    public String carId;
    public String address;
    public String startTime;
    public String endTime;
    public String stopTime;
    public long duration;
    public double lat;
    public double lon;
    public double latc;
    public double lonc;
    public double startLat;
    public double startLon;
    public double startLatC;
    public double startLonC;

    public OperationStay() {
    }

    public static final Parcelable.Creator<OperationStay> CREATOR = new Parcelable.Creator<OperationStay>() {
        @Override
        public OperationStay[] newArray(int size) {
            return new OperationStay[size];
        }

        @Override
        public OperationStay createFromParcel(Parcel in) {
            return new OperationStay(in);
        }
    };

    /**
     * Reads must follow the order of writeToParcel.
     */
    public OperationStay(Parcel in) {
        this.carId = in.readString();
        this.address = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.stopTime = in.readString();
        this.duration = in.readLong();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.latc = in.readDouble();
        this.lonc = in.readDouble();
        this.startLat = in.readDouble();
        this.startLon = in.readDouble();
        this.startLatC = in.readDouble();
        this.startLonC = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carId);
        dest.writeString(this.address);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.stopTime);
        dest.writeLong(this.duration);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.latc);
        dest.writeDouble(this.lonc);
        dest.writeDouble(this.startLat);
        dest.writeDouble(this.startLon);
        dest.writeDouble(this.startLatC);
        dest.writeDouble(this.startLonC);
    }

    /** Newest first: by startTime ("yyyy-MM-dd HH:mm:ss"), latest on top, stays without one last. */
    @Override
    public int compareTo(OperationStay other) {
        String a = startTime == null ? "" : startTime;
        String b = other.startTime == null ? "" : other.startTime;
        return b.compareTo(a);
    }
}
