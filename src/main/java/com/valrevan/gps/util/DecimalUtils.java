package com.valrevan.gps.util;

import android.text.TextUtils;

import com.valrevan.gps.map.base.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Coordinates and voltages as the fence and voltage screens store and show them. A fence's points
 * are "lon,lat" pairs joined by ';' (FormatUtils.formatLatLngList); a voltage arrives in millivolts.
 */
public class DecimalUtils {

    /** A coordinate with six decimals. */
    public static String format(double value) {
        return String.format(Locale.US, "%.6f", value);
    }

    public static double round(double value) {
        return FormatUtils.roundTo6Decimals(value);
    }

    /** A millivolt text in volts with two decimals ("12500" gives "12.50"). */
    public static String format(String millivolts) {
        return getMathTwoDecimal(millivolts);
    }

    public static String getMathTwoDecimal(String millivolts) {
        return new BigDecimal(millivolts.trim()).divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "lon,lat;lon,lat" as points; pairs that do not read are left out. */
    public static List<LatLng> parsePoints(String points) {
        List<LatLng> list = new ArrayList<>();
        if (TextUtils.isEmpty(points)) return list;
        for (String pair : points.split(";")) {
            String[] lonLat = pair.split(",");
            if (lonLat.length < 2) continue;
            try {
                list.add(new LatLng(Double.parseDouble(lonLat[1].trim()), Double.parseDouble(lonLat[0].trim())));
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }

    public static String joinPoints(List<LatLng> points) {
        return FormatUtils.formatLatLngList(points);
    }

    public static String formatPoints(List<LatLng> points) {
        return FormatUtils.formatLatLngList(points);
    }
}
