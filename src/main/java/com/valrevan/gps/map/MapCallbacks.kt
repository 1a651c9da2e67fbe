/*
 * Holds the map screen's event listeners, one nullable field per event, which a map implementation
 * reads and invokes when the SDK reports that event. The lambda setters wrap a Kotlin function in
 * the matching listener type, and given null they store null, which unregisters that listener.
 * clearListeners resets four of the settable listeners and leaves markerClickListener in place;
 * BMapWrapper.destroy calls it.
 */
package com.valrevan.gps.map

import com.valrevan.gps.map.callback.OnCameraIdleListener
import com.valrevan.gps.map.callback.OnMapPositionChangedListener
import com.valrevan.gps.map.callback.OnMapPositionSelectedListener
import com.valrevan.gps.map.callback.OnOverlayClickListener
import com.valrevan.gps.map.callback.MapLoadedListener
import com.valrevan.gps.map.callback.MapEventMarker
import com.valrevan.gps.map.callback.MyLocationClickListener
import com.valrevan.gps.map.callback.LocationChangeListener
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MapPosition
import com.valrevan.gps.map.overlay.MarkerOverlay

/**
 * 地图事件回调
 */
class MapCallbacks {
    val mapClickListener: MapEventMarker?
        get() = null
    var statusFinishListener: OnMapPositionChangedListener? = null
    var mapLoadedListener: MapLoadedListener? = null
    val myLocationClickListener: MyLocationClickListener?
        get() = null
    var touchListener: OnCameraIdleListener? = null
    val locationListener: LocationChangeListener?
        get() = null
    var statusChangeListener: OnMapPositionSelectedListener? = null
    var markerClickListener: OnOverlayClickListener? = null

    /**
     * Called from BMapWrapper.destroy; markerClickListener and the getter-only properties are not
     * touched here.
     */
    fun clearListeners() {
        statusFinishListener = null
        mapLoadedListener = null
        touchListener = null
        statusChangeListener = null
    }

    /* Lambda forms of the setters, as the screens register their listeners. */

    fun setMarkerClickListener(listener: ((MarkerOverlay) -> Boolean)?) {
        // A null lambda stores null and so unregisters; otherwise the lambda is wrapped, e.g.
        // setMarkerClickListener { true } stores an OnOverlayClickListener that reports every
        // click as handled.
        markerClickListener = listener?.let { OnOverlayClickListener(it) }
    }

    fun setMapLoadedListener(listener: (() -> Unit)?) {
        mapLoadedListener = listener?.let { MapLoadedListener(it) }
    }

    fun setStatusFinishListener(listener: ((MapPosition) -> Unit)?) {
        statusFinishListener = listener?.let { OnMapPositionChangedListener(it) }
    }

    fun setStatusChangeListener(listener: ((MapPosition) -> Unit)?) {
        statusChangeListener = listener?.let { OnMapPositionSelectedListener(it) }
    }

    /**
     * The lambda gets a position (BMapWrapper passes null) and a flag that is true while a finger
     * is down or moving.
     */
    fun setTouchListener(listener: ((LatLng?, Boolean) -> Unit)?) {
        touchListener = listener?.let { OnCameraIdleListener(it) }
    }
}
