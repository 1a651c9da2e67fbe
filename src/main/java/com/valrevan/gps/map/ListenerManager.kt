/*
 * Keeps the map callbacks a screen registers and forwards map events to them. Marker clicks, load,
 * status change, overlay and move each have one slot, which every setter overwrites. Map clicks
 * and taps also have lists that only grow until clear. The dispatch methods read these slots and
 * lists at call time, so a listener set after an event has fired does not hear it.
 */
package com.valrevan.gps.map

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MapPoint
import com.valrevan.gps.map.base.MapStatus
import com.valrevan.gps.map.callback.MapClickListener
import com.valrevan.gps.map.callback.MapEventListener
import com.valrevan.gps.map.callback.MapLoadedListener
import com.valrevan.gps.map.callback.MarkerClickListener
import com.valrevan.gps.map.callback.OnMapTapListener
import com.valrevan.gps.map.callback.OverlayListener
import com.valrevan.gps.map.overlay.MarkerOverlay

/**
 * Holds the listeners that screens register on a map; the map wrapper reports its events through
 * the dispatch methods at the end.
 */
class ListenerManager {
    var markerClickListener: MarkerClickListener? = null
    var mapClickListener: MapClickListener? = null
    var mapLoadedCallback: MapLoadedListener? = null
    var mapStatusChangeFinishListener: MapEventListener? = null
    var overlayListener: OverlayListener? = null
    private var mapMoveListener: ((LatLng) -> Unit)? = null
    private val clickListeners = ArrayList<MapClickListener>()
    private val tapListeners = ArrayList<OnMapTapListener>()

    fun setMapLoadListener(listener: MapLoadedListener?) {
        mapLoadedCallback = listener
    }

    fun setOnMapReadyListener(listener: () -> Unit) {
        mapLoadedCallback = MapLoadedListener { listener() }
    }

    /**
     * Writes the same single slot as setMapLoadListener and setOnMapReadyListener, so it replaces
     * an earlier load listener rather than adding a second one.
     */
    fun addOnMapLoaded(listener: () -> Unit) = setOnMapReadyListener(listener)

    fun setOnMarkerClickListener(listener: (MarkerOverlay) -> Boolean) {
        markerClickListener = MarkerClickListener { listener(it) }
    }

    fun setOnMarkerClick(listener: (MarkerOverlay) -> Boolean) = setOnMarkerClickListener(listener)

    fun setOnMapClickListener(listener: (LatLng) -> Unit) {
        // Each call wraps the lambda in a new MapClickListener, so this slot equals only that
        // wrapper object, not a separately built listener passed to addListener.
        mapClickListener = MapClickListener { listener(it) }
    }

    fun setMapEventListener(listener: MapEventListener?) {
        mapStatusChangeFinishListener = listener
    }

    fun setOnMapStatusChangeListener(listener: (MapStatus) -> Unit) {
        mapStatusChangeFinishListener = object : MapEventListener {
            override fun onMapStatusChangedFinish(status: MapStatus) = listener(status)
        }
    }

    fun setOnMapMoveListener(listener: (LatLng) -> Unit) {
        mapMoveListener = listener
    }

    fun addListener(listener: MapClickListener) {
        clickListeners.add(listener)
    }

    fun addMapTapListener(listener: OnMapTapListener) {
        tapListeners.add(listener)
    }

    /**
     * After clear every dispatch does nothing and dispatchMarkerClick returns false.
     */
    fun clear() {
        markerClickListener = null
        mapClickListener = null
        mapLoadedCallback = null
        mapStatusChangeFinishListener = null
        overlayListener = null
        mapMoveListener = null
        clickListeners.clear()
        tapListeners.clear()
    }

    fun dispatchMapLoaded() {
        mapLoadedCallback?.onMapLoaded()
    }

    /**
     * False when no listener took the click.
     */
    fun dispatchMarkerClick(marker: MarkerOverlay): Boolean {
        return markerClickListener?.onMarkerClick(marker) ?: false
    }

    /** A tap reaches each listener once, though a screen may have set itself both ways. */
    fun dispatchMapClick(latLng: LatLng) {
        (listOfNotNull(mapClickListener) + clickListeners).distinct().forEach { it.onMapClick(latLng) }
        // Tap listeners are not deduplicated and run after all click listeners, each with its own
        // MapPoint around the same position.
        tapListeners.forEach { it.onMapTap(MapPoint(latLng)) }
    }

    fun dispatchMapStatusChanged(status: MapStatus) {
        mapStatusChangeFinishListener?.onMapStatusChangedFinish(status)
        // The status listener runs first; the move listener hears only the new centre and is
        // skipped when target is null.
        status.target?.let { mapMoveListener?.invoke(it) }
    }
}

/**
 * MapDelegateView's name for the same manager.
 */
typealias MapListenerManager = ListenerManager
