package com.valrevan.gps.map.support;

/**
 * 地图可暂停接口
 */
public interface MapPausable {
    /**
     * 地图暂停
     */
    void pause();
}
