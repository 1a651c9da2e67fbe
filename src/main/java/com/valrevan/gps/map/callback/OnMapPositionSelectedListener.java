/*
 * Callback that hands the chosen MapPosition, with its LatLng and bearing, to implementers.
 */
package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.MapPosition;

/**
 * 地图位置选择监听器
 */
public interface OnMapPositionSelectedListener {
    void onMapPositionSelected(MapPosition pos);
}
