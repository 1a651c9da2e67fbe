/*
 * Callback given the camera's LatLng plus an isLimited flag once the camera stops.
 */
package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.LatLng;

/**
 * 地图相机空闲监听器
 */
public interface OnCameraIdleListener {
    void onCameraIdle(LatLng latLng, boolean isLimited);
}
