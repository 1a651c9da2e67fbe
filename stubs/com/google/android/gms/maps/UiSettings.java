// Stand-in for Google Play services maps' UiSettings (com.google.android.gms.maps): the map's control and gesture switches.
package com.google.android.gms.maps;

/**
 * Unlike Google Maps, where these switches change the map's controls and gestures, the stub only
 * stores the flags.
 */
public final class UiSettings {
    private boolean myLocationButton = true, rotate = true, compass = true, tilt = true, toolbar = true,
            zoom = true, scroll = true;

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotate;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tilt;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tilt = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return toolbar;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        toolbar = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        rotate = tilt = zoom = scroll = enabled;
    }
}
