/*
 * No-argument single-method callback; implementers receive no map state along with it.
 */
package com.valrevan.gps.map.callback;

/**
 * 地图加载完成监听器
 * 当地图组件加载完成时触发
 */
public interface MapLoadedListener {
    void onMapLoaded();
}
