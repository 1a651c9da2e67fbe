/*
 * Click callback for a MarkerOverlay; its boolean return value goes back to the caller.
 */
package com.valrevan.gps.map.callback;

import com.valrevan.gps.map.overlay.MarkerOverlay;

/**
 * 覆盖物点击监听器
 */
public interface OnOverlayClickListener {
    boolean onOverlayClick(MarkerOverlay marker);
}
