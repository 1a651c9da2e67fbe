/*
 * Holds one scanned device's name, address and machine type for a search list, set and read
 * through plain accessors.
 */
package com.valrevan.gps.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BlueSearch {
    private String name;
    private String address;
    private int machineType;
    private String date;

    public String getAddress() {
        return address;
    }

    public String getDate() {
        // Formats the moment of the call as 24-hour hours, minutes and seconds, for example
        // 14:05:09; a new formatter is built on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        return sdf.format(new Date());
    }

    public int getMachineType() {
        return machineType;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
