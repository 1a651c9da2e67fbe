/*
 * Describes one vehicle with its device, driver and service data and a nested Status, and
 * implements Parcelable so it can be passed between Android components. Almost every field is a
 * string; the Parcel constructor and writeToParcel handle them in one fixed order, with carStatus
 * as a nested Parcelable and machineTypeAscription as an int at the end.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarAndStatus implements Parcelable {
    public String activeTime;
    public String carId;
    public String carNO;
    public Status carStatus;
    public String carType;
    public String driverName;
    public String driverTel;
    public String imei;
    public String joinTime;
    public String machineName;
    public String machineType;

    // 超速提醒开关
    public String overSpeedSwitch;
    // 超速值
    public String overSpeedValue;

    public String password;
    public String platformTime;
    public String remark;
    public String saleTime;
    public String serviceState;
    public String serviceTime;
    public String serviceTimeOrigin;

    public String simNO;
    public String updateTime;
    public String userId;

    public String wireless;
    public String iccid;

    public int machineTypeAscription;

    /**
     * Must read fields in exactly the order writeToParcel writes them; a field added in one place
     * but not at the same position in the other shifts every later value into the wrong field.
     */
    public CarAndStatus(Parcel in) {
        activeTime = in.readString();
        carId = in.readString();
        carNO = in.readString();
        // Uses Status's class loader so the nested object can be rebuilt; a null carStatus that
        // was written comes back as null.
        carStatus = in.readParcelable(Status.class.getClassLoader());
        carType = in.readString();
        driverName = in.readString();
        driverTel = in.readString();
        imei = in.readString();
        joinTime = in.readString();
        machineName = in.readString();
        machineType = in.readString();
        overSpeedSwitch = in.readString();
        overSpeedValue = in.readString();
        password = in.readString();
        platformTime = in.readString();
        remark = in.readString();
        saleTime = in.readString();
        serviceState = in.readString();
        serviceTime = in.readString();
        serviceTimeOrigin = in.readString();
        simNO = in.readString();
        updateTime = in.readString();
        userId = in.readString();
        wireless = in.readString();
        iccid = in.readString();
        machineTypeAscription = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR; newArray returns an array whose slots are all null.
     */
    public static final Creator<CarAndStatus> CREATOR = new Creator<CarAndStatus>() {
        @Override
        public CarAndStatus createFromParcel(Parcel in) {
            return new CarAndStatus(in);
        }

        @Override
        public CarAndStatus[] newArray(int size) {
            return new CarAndStatus[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activeTime);
        dest.writeString(carId);
        dest.writeString(carNO);
        dest.writeParcelable(carStatus, -1);
        dest.writeString(carType);
        dest.writeString(driverName);
        dest.writeString(driverTel);
        dest.writeString(imei);
        dest.writeString(joinTime);
        dest.writeString(machineName);
        dest.writeString(machineType);
        dest.writeString(overSpeedSwitch);
        dest.writeString(overSpeedValue);
        dest.writeString(password);
        dest.writeString(platformTime);
        dest.writeString(remark);
        dest.writeString(saleTime);
        dest.writeString(serviceState);
        dest.writeString(serviceTime);
        dest.writeString(serviceTimeOrigin);
        dest.writeString(simNO);
        dest.writeString(updateTime);
        dest.writeString(userId);
        dest.writeString(wireless);
        dest.writeString(iccid);
        // Written last to match the readInt at the end of the constructor; as a primitive it
        // cannot be null.
        dest.writeInt(machineTypeAscription);
    }
}
