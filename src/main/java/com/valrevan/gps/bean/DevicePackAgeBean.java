/*
 * Holds one package attached to a device: its name, expiry time as a long, a total and a buy type,
 * through plain getters and setters. It is `Serializable` so `Device` can carry its list through a
 * `Parcel`.
 */
package com.valrevan.gps.bean;

import java.io.Serializable;

public class DevicePackAgeBean implements Serializable {
    private String packName;        //套餐名称
    private long packExpTime;       //套餐过期时间
    private int packExpTotal;
    private int buyType;

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public long getPackExpTime() {
        return packExpTime;
    }

    public void setPackExpTime(long packExpTime) {
        this.packExpTime = packExpTime;
    }

    public void setPackExpTotal(int packExpTotal) {
        this.packExpTotal = packExpTotal;
    }

    public int getPackExpTotal() {
        return packExpTotal;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }
}
