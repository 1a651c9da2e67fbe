/*
 * Builds one Google MarkerOptions through the MarkerOptions2 setters. GMapWrapper.addMarker casts
 * provide()'s result back to MarkerOptions. The same instance is returned on every call to
 * provide().
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.overlay.options.MarkerOptions2
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

class GoogleMarkerOptions : MarkerOptions2 {
    private val markerOptions = MarkerOptions()

    /**
     * Anchors are fractions of the icon's width and height. For example, (0.5, 1) puts the bottom
     * centre of the icon on the position.
     */
    override fun anchor(anchor1: Float, anchor2: Float) {
        markerOptions.anchor(anchor1, anchor2)
    }

    override fun yOffset(yOffset: Int) {
    }

    override fun rotate(rotate: Float) {
        // A NaN rotation is skipped, leaving whatever rotation was set before.
        if (rotate.isNaN()) return
        markerOptions.rotation(rotate)
    }

    /**
     * A non-BitmapDescriptor icon is ignored, so the marker keeps the SDK's default icon unless
     * another one was set.
     */
    override fun icon(iBitmapDescriptor: MarkerIcon) {
        val bitmapDescriptor = iBitmapDescriptor.provide() as? BitmapDescriptor ?: return
        markerOptions.icon(bitmapDescriptor)
    }

    override fun zIndex(zIndex: Float) {
        markerOptions.zIndex(zIndex)
    }

    override fun alpha(alpha: Float) {
        markerOptions.alpha(alpha)
    }

    override fun position(position: LatLng) {
        markerOptions.position(GoogleLatLng(position.latitude, position.longitude))
    }

    override fun provide(): Any {
        return markerOptions
    }
}
