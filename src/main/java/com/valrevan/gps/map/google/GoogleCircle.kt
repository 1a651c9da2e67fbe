/*
 * Wraps a Circle already on the map as a CircleOverlay. Setters write straight through to the
 * visible circle, and destroy() removes it from the map.
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.Circle
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.CircleOverlay
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

class GoogleCircle(private val googleCircle: Circle) : CircleOverlay(googleCircle) {
    override fun destroy() {
        googleCircle.remove()
    }

    override fun setCenter(latLng: LatLng) {
        googleCircle.center = GoogleLatLng(latLng.latitude, latLng.longitude)
    }

    /**
     * The integer radius is in meters and is widened to the Double the SDK stores.
     */
    override fun setRadius(radius: Int) {
        googleCircle.radius = radius.toDouble()
    }
}
