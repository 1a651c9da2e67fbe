package com.valrevan.gps.map.callback;

/**
 * Marks a host of overlay events registered with the ListenerManager.
 */
public interface OverlayListener {
}
