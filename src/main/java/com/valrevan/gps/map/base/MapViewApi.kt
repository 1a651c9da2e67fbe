package com.valrevan.gps.map.base

import com.valrevan.gps.map.ListenerManager
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.options.MarkerOptions2
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory

/**
 * What a map view offers on top of its map: the option builders and the listener registry.
 */
interface MapViewApi {
    fun getOptionsFactory(): OverlayOptionsFactory?

    fun getListenerManager(): ListenerManager?
}

/**
 * The controls MapMonitorView puts in front of its map.
 */
interface MapControls {
    val listenerManager: ListenerManager
    val mapCenter: LatLng?
    var mapType: Int
    val optionsFactory: OverlayOptionsFactory?
    val zoomLevel: Float

    fun moveCamera(latLng: LatLng, zoom: Float)

    fun setMapCenter(latLng: LatLng)

    fun addOverlay(options: MarkerOptions2?): MarkerOverlay?

    fun zoomTo(zoom: Float)

    fun setTrafficEnable(enable: Boolean)

    fun setAllGesturesEnabled(enabled: Boolean)

    fun setFollowing(follow: Boolean)

    fun setMyLocationData(location: Location)

    fun clear()
}
