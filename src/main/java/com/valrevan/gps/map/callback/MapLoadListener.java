package com.valrevan.gps.map.callback;

/**
 * Marks a host of map load callbacks; the callback itself is a MapLoadedListener.
 */
public interface MapLoadListener {
}
