package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The stays of a period: their total length in seconds and the stays themselves (route); a page
 * of the stop detail list carries the stays in stopDetails and the count of all in total.
 */
public class OperationStayData implements Parcelable {
    public long duration;
    public List<OperationStay> route;
    public int total;
    public List<OperationStay> stopDetails;

    public OperationStayData() {
    }

    public static final Parcelable.Creator<OperationStayData> CREATOR = new Parcelable.Creator<OperationStayData>() {
        @Override
        public OperationStayData[] newArray(int size) {
            return new OperationStayData[size];
        }

        @Override
        public OperationStayData createFromParcel(Parcel in) {
            return new OperationStayData(in);
        }
    };

    /**
     * Reads must follow the order of writeToParcel.
     */
    public OperationStayData(Parcel in) {
        this.duration = in.readLong();
        this.route = in.createTypedArrayList(OperationStay.CREATOR);
        this.total = in.readInt();
        this.stopDetails = in.createTypedArrayList(OperationStay.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.duration);
        dest.writeTypedList(this.route);
        dest.writeInt(this.total);
        dest.writeTypedList(this.stopDetails);
    }
}
