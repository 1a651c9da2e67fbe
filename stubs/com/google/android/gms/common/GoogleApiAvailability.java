// Stand-in for Google Play services base's GoogleApiAvailability (com.google.android.gms.common). The Play services app,
// which the real library asks, is a host program that does not run here: the check answers that it is missing.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
