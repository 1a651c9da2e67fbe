package com.valrevan.gps.util;

/**
 * The location client as the polygon fence screen reaches it.
 */
public class LocationUtil {

    public static class MyLocationManager extends LocationUtils.Client {
    }
}
