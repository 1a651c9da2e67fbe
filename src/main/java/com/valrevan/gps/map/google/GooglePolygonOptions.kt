/*
 * Collects polygon vertices, fill and stroke into one Google PolygonOptions, which provide()
 * returns.
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.PolygonOptions
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.PolygonOptions2
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

class GooglePolygonOptions : PolygonOptions2 {
    private val polygonOptions = PolygonOptions()

    /**
     * addAll appends, so calling this twice joins both lists into one outline instead of replacing
     * the first.
     */
    override fun positions(positions: List<LatLng>) {
        polygonOptions.addAll(
                positions.map {
                    GoogleLatLng(it.latitude, it.longitude)
                }
        )
    }

    override fun fillColor(color: Int) {
        polygonOptions.fillColor(color)
    }

    /**
     * The pixel width is converted to the Float the SDK takes.
     */
    override fun stroke(width: Int, color: Int) {
        polygonOptions.strokeWidth(width.toFloat())
        polygonOptions.strokeColor(color)
    }

    override fun provide(): Any {
        return polygonOptions
    }
}
