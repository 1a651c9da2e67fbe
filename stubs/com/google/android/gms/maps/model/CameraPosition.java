// Stand-in for Google Play services maps' CameraPosition (com.google.android.gms.maps.model): the camera's centre and zoom.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
