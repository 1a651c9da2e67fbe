package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.overlay.MarkerOverlay;

/**
 * Marker点击监听器; true consumes the click.
 */
public interface MarkerClickListener {
    boolean onMarkerClick(MarkerOverlay overlay);
}
