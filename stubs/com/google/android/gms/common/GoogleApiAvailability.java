// Stand-in for Google Play services base's GoogleApiAvailability (com.google.android.gms.common). The real library asks
// the Play services app, a host program that does not run here; the maps, auth and tasks it would serve are the
// stand-ins in stubs/com/google/android/gms and the served Tasks API, which run in-process, so the check answers that
// they are available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
