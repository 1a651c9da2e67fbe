package com.valrevan.gps.util;

/**
 * The name the circle fence screen calls LocationConverter by.
 */
public class LatLngUtils extends LocationConverter {
}
