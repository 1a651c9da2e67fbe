package com.valrevan.gps.util;

/**
 * The location client as the circle fence screen reaches it.
 */
public class LocationHelper {
    public static final Companion Companion = new Companion();

    public static class Companion extends LocationUtils.Client {
    }
}
