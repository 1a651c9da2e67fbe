/*
 * Adds markers, converts map coordinates to screen points and drives the user's own location
 * display on a map view.
 */
package com.valrevan.gps.map.support

import android.graphics.Point
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.options.MarkerOptions2

/**
 * Markers, projection and the user's location on a map view.
 */
interface MapInteraction {
    /**
     * Nullable result: callers must handle a coordinate with no screen point.
     */
    fun toScreenLocation(latLng: LatLng): Point?

    fun addOverlay(options: MarkerOptions2?): MarkerOverlay?

    fun setFollowLocation(followLocation: Boolean)

    /**
     * Pairs with setFollowLocation, which decides whether the camera tracks this location.
     */
    fun setMyLocationData(location: Location)
}
