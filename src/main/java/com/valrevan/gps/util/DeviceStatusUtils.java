/*
 * Maps a DeviceStatus to an int code: -1 for null, 0 when online is not 1, and otherwise 6, 4, 2,
 * 5 or 3, chosen from the coordinates, speed, ACC status and extra data.
 */
package com.valrevan.gps.util;

import com.valrevan.gps.bean.DeviceStatus;

/**
 * 检测设备的状态
 */
public class DeviceStatusUtils {

    public static int checkDeviceStatus(DeviceStatus data) {
        int status;
        if (null == data) {
            status = -1;
            return status;
        }
        if (data.getOnline() != 1)
            status = 0;
        else {//在线
            // This check comes before the speed check, so an online record at 0,0 gives 6 even
            // while moving. Otherwise a speed of 120 gives 4 and a speed of 119 gives 2.
            if (data.getLat() == 0 && data.getLon() == 0) {
                status = 6;
            } else if (data.getSpeed() > 0) {
                if (data.getSpeed() >= 120) {
                    status = 4;
                } else {
                    status = 2;
                }
            } else {
                // A stopped device gives 5 only when ACC is 1 and exData is non-null and contains
                // "st=". Every other stopped case gives 3.
                if (data.getAccStatus() == 1 && null != data.getExData() && data.getExData().contains("st=")) {
                    status = 5;
                } else {
                    status = 3;
                }
            }
        }
        return status;
    }
}
