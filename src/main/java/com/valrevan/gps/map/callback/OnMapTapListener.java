/*
 * Callback told of a single tap on the map, given as a MapPoint.
 */
package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.MapPoint;

/**
 * 地图单击监听器
 */
public interface OnMapTapListener {
    void onMapTap(MapPoint point);
}
