/*
 * Holds a start time, an end time and an index, all as strings, so they can pass between Android
 * components in a Parcel. writeToParcel and the Parcel constructor must read and write the fields
 * in the same order.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCar implements Parcelable {
    public String startTime;
    public String endTime;
    public String index;

    public PersonalCar() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in PersonalCar(Parcel); reordering either side would
        // swap the field values on the receiving end.
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(index);
    }

    public PersonalCar(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        index = in.readString();
    }

    public static final Creator<PersonalCar> CREATOR = new Creator<PersonalCar>() {
        @Override
        public PersonalCar createFromParcel(Parcel in) {
            return new PersonalCar(in);
        }

        @Override
        public PersonalCar[] newArray(int size) {
            return new PersonalCar[size];
        }
    };
}
