/*
 * Holds a device's driving totals for a period in public fields and lets them travel in a Parcel.
 * CREATOR hands each parcel to the Parcel constructor, which reads the seven fields back as
 * double, double, long, String, double, int and long, matching writeToParcel.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device's driving figures for a period: distances in metres, times in seconds.
 */
public class PersonalCarStatistics implements Parcelable {
    public double mileage;
    public double averageSpeed;
    public long stopDuration;
    /**
     * Text, unlike driveCount, so it goes through writeString and readString; a null value comes
     * back out of the parcel as null.
     */
    public String stopCount;
    public double driveMeter;
    public int driveCount;
    public long driveSecond;

    public PersonalCarStatistics() {
    }

    public static final Parcelable.Creator<PersonalCarStatistics> CREATOR = new Parcelable.Creator<PersonalCarStatistics>() {
        @Override
        public PersonalCarStatistics[] newArray(int size) {
            return new PersonalCarStatistics[size];
        }

        @Override
        public PersonalCarStatistics createFromParcel(Parcel in) {
            return new PersonalCarStatistics(in);
        }
    };

    /**
     * Reads must follow the order of writeToParcel.
     */
    public PersonalCarStatistics(Parcel in) {
        this.mileage = in.readDouble();
        this.averageSpeed = in.readDouble();
        this.stopDuration = in.readLong();
        this.stopCount = in.readString();
        this.driveMeter = in.readDouble();
        this.driveCount = in.readInt();
        this.driveSecond = in.readLong();
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep each write in the constructor's order: a double read back as a long gives a wrong
        // number rather than an error.
        dest.writeDouble(this.mileage);
        dest.writeDouble(this.averageSpeed);
        dest.writeLong(this.stopDuration);
        dest.writeString(this.stopCount);
        dest.writeDouble(this.driveMeter);
        dest.writeInt(this.driveCount);
        dest.writeLong(this.driveSecond);
    }
}
