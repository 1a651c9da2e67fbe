/*
 * Wraps a live Marker as a MarkerOverlay, so setters change the marker on screen at once and
 * destroy() removes it. saveState and restoreState keep a Bundle in the marker's tag, so saved
 * state lasts as long as that marker object.
 */
package com.valrevan.gps.map.google

import android.os.Bundle
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

class GoogleMarker(private val googleMarker: Marker) : MarkerOverlay(googleMarker) {
    override fun destroy() {
        googleMarker.remove()
    }

    override fun setPosition(position: LatLng) {
        googleMarker.position = GoogleLatLng(position.latitude, position.longitude)
    }

    /**
     * NaN is ignored, so the marker keeps its previous rotation.
     */
    override fun setRotate(rotate: Float) {
        if (rotate.isNaN()) return
        googleMarker.rotation = rotate
    }

    /**
     * An icon whose provide() is not a BitmapDescriptor is ignored, and the current icon stays.
     */
    override fun setIcon(iBitmapDescriptor: MarkerIcon) {
        val bitmapDescriptor = iBitmapDescriptor.provide() as? BitmapDescriptor ?: return
        googleMarker.setIcon(bitmapDescriptor)
    }

    /**
     * Returns null when the tag is unset or holds anything other than a Bundle.
     */
    override fun saveState(): Bundle? {
        val tag = googleMarker.tag
        return tag as? Bundle
    }

    override val position: LatLng?
        get() = googleMarker.position?.let { LatLng(it.latitude, it.longitude) }

    override fun setAlpha(alpha: Float) {
        googleMarker.alpha = alpha
    }

    /**
     * Passing null clears the tag, and later saveState calls then return null.
     */
    override fun restoreState(bundle: Bundle?) {
        googleMarker.tag = bundle
    }
}
