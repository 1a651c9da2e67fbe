/*
 * Wraps a Polyline already on the map as a PolylineOverlay. destroy() removes it from the map.
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.Polyline
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.PolylineOverlay
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

class GooglePolyline(private val googlePolyline: Polyline) : PolylineOverlay(googlePolyline) {
    override fun destroy() {
        googlePolyline.remove()
    }

    /**
     * Replaces the whole point list at once. An empty list leaves nothing drawn.
     */
    override fun setPositions(positions: List<LatLng>) {
        googlePolyline.points = positions.map {
            GoogleLatLng(it.latitude, it.longitude)
        }
    }
}
