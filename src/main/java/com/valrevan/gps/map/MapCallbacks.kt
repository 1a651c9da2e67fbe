package com.valrevan.gps.map

import com.valrevan.gps.map.callback.OnCameraIdleListener
import com.valrevan.gps.map.callback.OnMapPositionChangedListener
import com.valrevan.gps.map.callback.OnMapPositionSelectedListener
import com.valrevan.gps.map.callback.OnOverlayClickListener
import com.valrevan.gps.map.callback.MapLoadedListener
import com.valrevan.gps.map.callback.MapEventMarker
import com.valrevan.gps.map.callback.MyLocationClickListener
import com.valrevan.gps.map.callback.LocationChangeListener

/**
 * 地图事件回调
 */
class MapCallbacks {
    val mapClickListener: MapEventMarker?
        get() = null
    /**
     * Each property holds one listener at a time; assigning a new one replaces the old one.
     */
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
     * Resets only these four listeners; markerClickListener keeps its value after this call.
     */
    fun clearListeners() {
        statusFinishListener = null
        mapLoadedListener = null
        touchListener = null
        statusChangeListener = null
    }
}
