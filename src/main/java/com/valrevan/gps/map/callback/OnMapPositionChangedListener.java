/*
 * Callback receiving a MapPosition, which bundles a LatLng and a bearing in degrees.
 */
package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.MapPosition;

/**
 * 地图位置变化监听器
 */
public interface OnMapPositionChangedListener {

    void onMapPositionChanged(MapPosition position);

}
