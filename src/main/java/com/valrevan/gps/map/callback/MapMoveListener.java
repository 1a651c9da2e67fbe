package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.LatLng;

/**
 * Told of the new map centre after a move.
 */
public interface MapMoveListener {
    void onMove(LatLng center);
}
