package com.valrevan.gps.util;

import android.graphics.Bitmap;

/**
 * The name a few screens call the app helpers by: every AppHelper member, and these.
 */
public class CommonUtil extends AppHelper {

    public static void reportEvent(int type) {
        AppUtils.trackEvent(type);
    }

    public static Bitmap base64ToBitmap(String base64) {
        return decodeBase64Bitmap(base64);
    }

    /** Whether a location fix can be had: permission granted and a provider on. */
    public static boolean isLocationReady() {
        android.location.LocationManager manager = LocationTracker.getInstance().locationManager;
        return hasLocationPermission() && manager != null
                && (isProviderEnabled(manager, android.location.LocationManager.GPS_PROVIDER)
                || isProviderEnabled(manager, android.location.LocationManager.NETWORK_PROVIDER));
    }
}
