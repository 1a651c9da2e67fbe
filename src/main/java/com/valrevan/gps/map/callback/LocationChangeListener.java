package com.valrevan.gps.map.callback;

/**
 * 定位变化标记接口
 */
public interface LocationChangeListener {
}
