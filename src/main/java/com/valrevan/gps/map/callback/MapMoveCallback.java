package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.LatLng;

/**
 * Told of a tap on the map.
 */
public interface MapMoveCallback {
    void onMapClick(LatLng latLng);
}
