package com.valrevan.gps.map.callback;

/**
 * 地图事件标记接口
 */
public interface MapEventMarker {
}
