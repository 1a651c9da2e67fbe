/*
 * Collects width, color and points into one Google PolylineOptions, which GMapWrapper.addPolyline
 * casts back from provide().
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.PolylineOptions
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.overlay.options.PolylineOptions2
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

class GooglePolylineOptions : PolylineOptions2 {
    private val polylineOptions = PolylineOptions()

    /**
     * The pixel width is passed as a Float.
     */
    override fun width(width: Int) {
        polylineOptions.width(width.toFloat())
    }

    override fun positions(positions: List<LatLng>) {
        // Each call also sets zIndex 999, so the line draws above overlays with a lower zIndex.
        // addAll appends, so repeated calls extend the path.
        polylineOptions.zIndex(999f) // 默认指定999
        polylineOptions.addAll(
                positions.map {
                    GoogleLatLng(it.latitude, it.longitude)
                }
        )
    }

    override fun color(color: Int) {
        polylineOptions.color(color)
    }

    override fun dotted(isDotted: Boolean) {
    }

    override fun textures(textureList: List<MarkerIcon>) {

    }

    override fun textureIndexes(textureIndex: List<Int>) {

    }

    override fun provide(): Any {
        return polylineOptions
    }
}
