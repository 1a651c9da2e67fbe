/*
 * Callback that receives the map coordinate of a tap on the map.
 */
package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.LatLng;

/**
 * 地图点击监听器
 */
public interface MapClickListener {
    void onMapClick(LatLng latLng);
}
