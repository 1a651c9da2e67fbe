/*
 * Camera, zoom, map type, gesture and traffic-layer control that a map view offers its callers,
 * set and read through one interface.
 */
package com.valrevan.gps.map.support

import com.valrevan.gps.map.base.LatLng

/**
 * Camera and layer control of a map view.
 */
interface MapControl {
    fun setZoomLevel(level: Float)

    fun getZoomLevel(): Float

    fun setMapType(type: Int)

    fun getMapType(): Int

    fun setAllGesturesEnabled(enable: Boolean)

    fun setTrafficEnable(b: Boolean)

    /**
     * Nullable, so callers must handle a map with no centre to report.
     */
    fun getMapCenter(): LatLng?

    fun moveCamera(latLng: LatLng, zoom: Float)

    fun panTo(latLng: LatLng)
}
