package com.valrevan.gps.listener;

/**
 * 标记接口
 */
public interface PlayerCallbackMarker {
}
