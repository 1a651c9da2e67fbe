package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.base.MapStatus;

/**
 * 地图事件监听器: told when the camera stops moving.
 */
public interface MapEventListener {
    default void onMapStatusChangedFinish(MapStatus status) {
    }
}
