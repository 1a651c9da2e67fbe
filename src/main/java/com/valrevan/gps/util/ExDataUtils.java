package com.valrevan.gps.util;

import com.valrevan.gps.constant.TextManger;

/**
 * Reads one value out of a device status's exData text.
 */
public class ExDataUtils {

    public static String getValue(String exData, String key) {
        return AppHelper.getExDataValue(exData, key);
    }

    public static String getExDataValue(String exData, String key) {
        return AppHelper.getExDataValue(exData, key);
    }

    public static String filter(String exData, String key) {
        return AppHelper.getExDataValue(exData, key);
    }

    /** The name of a point type (satellite, GPS, WiFi), or fallback when it has none. */
    public static String getLocationType(int pointType, String fallback) {
        for (java.util.Map.Entry<String, Integer> mode : TextManger.INSTANCE.getLocationModeDes().entrySet()) {
            if (mode.getValue() == pointType) return mode.getKey();
        }
        return fallback;
    }
}
