/*
 * Carries a device's latest status: position (raw and corrected), speed, direction, online and ACC
 * state, mileage, durations, signal and battery. It implements Parcelable so Android can pass it
 * between components. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order with matching types; any mismatch shifts every later value. The two helper methods
 * derive a LatLng and a no-location check from the coordinates.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrevan.gps.map.base.LatLng;

/**
 * @Description:设备状态类<br>
 */

public class Status implements Parcelable {
    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel. It delegates to the
     * Parcel constructor.
     */
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    public int acStatus;//空调状态
    public long allDuration;//本次连续开机后,总共所用情况,（跨越天数）
    public String alarm;
    public int accStatus;
    public String accTime;
    public String carId;
    public int carType;
    public long currentDuration;//本天内连续开机后所用本天情况
    public String currentMileages;//本次里程
    public int dir;
    public long duration;//当前状态持续的毫秒数
    public String exData;
    public long heartTime;
    public double lat;
    public double latc;
    public String pointTimeStr;
    public double lon;
    public double lonc;
    public int online;
    //回传点时间
    public long pointTime;
    public int pointType;
    public int speed;
    public long staticTime;
    public String status;
    /**
     * 自定义数据，新需求 离线时间、断电、断油
     */
    public String pointTypeDes;
    public String show;
    public String todayMileages;
    public String totalMileage;
    public String vin;
    public int networkStrength;//信号强度
    public int voltageStatus;//电瓶状态
    public int statusType;//精准点说明 1.精准点 2.基站（wifi）定位点
    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public Status() {
    }

    public Status(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. A new field must be added
        // at the same position in both methods.
        alarm = in.readString();
        carId = in.readString();
        dir = in.readInt();
        exData = in.readString();
        heartTime = in.readLong();
        lat = in.readDouble();
        latc = in.readDouble();
        lon = in.readDouble();
        lonc = in.readDouble();
        online = in.readInt();
        pointTime = in.readLong();
        pointType = in.readInt();
        speed = in.readInt();
        staticTime = in.readLong();
        status = in.readString();
        pointTypeDes = in.readString();
        accStatus = in.readInt();
        accTime = in.readString();
        vin = in.readString();
        show = in.readString();
        todayMileages = in.readString();
        totalMileage = in.readString();
        acStatus = in.readInt();
        networkStrength = in.readInt();
        voltageStatus = in.readInt();
        allDuration = in.readLong();
        currentDuration = in.readLong();
        currentMileages = in.readString();
        pointTimeStr = in.readString();
        duration = in.readLong();
        carType = in.readInt();
        statusType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public LatLng getLatLng() {
        // Passes the corrected pair before the raw pair, as ReportBean.getLatLng does. Unlike that
        // method, it never returns null, even at 0,0.
        return new LatLng(latc, lonc, lat, lon);
    }

    public boolean isNoLocation() {
        // Tests the sum of the coordinates. Both zero gives true, and so does any pair that
        // cancels out, such as lat 10 with lon -10.
        return 0 == lat + lon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field,
        // including the int, long, double or string type used for each field.
        dest.writeString(alarm);
        dest.writeString(carId);
        dest.writeInt(dir);
        dest.writeString(exData);
        dest.writeLong(heartTime);
        dest.writeDouble(lat);
        dest.writeDouble(latc);
        dest.writeDouble(lon);
        dest.writeDouble(lonc);
        dest.writeInt(online);
        dest.writeLong(pointTime);
        dest.writeInt(pointType);
        dest.writeInt(speed);
        dest.writeLong(staticTime);
        dest.writeString(status);
        dest.writeString(pointTypeDes);
        dest.writeInt(accStatus);
        dest.writeString(accTime);
        dest.writeString(vin);
        dest.writeString(show);
        dest.writeString(todayMileages);
        dest.writeString(totalMileage);
        dest.writeInt(acStatus);
        dest.writeInt(networkStrength);
        dest.writeInt(voltageStatus);
        dest.writeLong(allDuration);
        dest.writeLong(currentDuration);
        dest.writeString(currentMileages);
        dest.writeString(pointTimeStr);
        dest.writeLong(duration);
        dest.writeInt(carType);
        dest.writeInt(statusType);
    }
}
