package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.MapStatus;

/**
 * Told when the camera stops moving.
 */
public interface MapStatusCallback {
    void onMapStatusChange(MapStatus status);
}
