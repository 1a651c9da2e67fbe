package com.valrevan.gps.map.support;

/**
 * 地图可销毁接口
 */
public interface MapDestroyable {
    /**
     * Single method, so any map component can be torn down the same way.
     */
    void destroy();
}
