/*
 * A Parcelable holder for a place's id, type and place_name, so it can be passed between Android
 * components in an Intent or Bundle.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MapBox implements Parcelable {
    public String id;
    public String type;
    public String place_name;

    public static final Creator<MapBox> CREATOR = new Creator<MapBox>() {
        @Override
        public MapBox createFromParcel(Parcel in) {
            return new MapBox(in);
        }

        @Override
        public MapBox[] newArray(int size) {
            return new MapBox[size];
        }
    };

    public MapBox() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, type and place_name in that order, and the Parcel constructor reads them back in
     * the same order. Both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(place_name);
    }

    public MapBox(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.place_name = in.readString();
    }
}
