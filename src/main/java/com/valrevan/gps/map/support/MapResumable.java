package com.valrevan.gps.map.support;

/**
 * 地图可恢复接口
 */
public interface MapResumable {
    /**
     * Counterpart to MapPausable's pause; a lambda can implement it.
     */
    void resume();
}
