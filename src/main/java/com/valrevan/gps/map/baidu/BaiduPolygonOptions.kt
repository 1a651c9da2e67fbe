/*
 * Builds one Baidu PolygonOptions from shared settings. positions, fillColor and stroke configure
 * it, and provide() returns it.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.PolygonOptions2

class BaiduPolygonOptions : PolygonOptions2 {

    private val polygonOptions = PolygonOptions()
    val polylineOptions = PolylineOptions()

    override fun positions(positions: List<LatLng>) {
        // Fewer than three points can't enclose an area, so the call is ignored and any earlier
        // points stay; two points, for example, leave the options unchanged.
        if (positions.size < 3) {
            return
        }
        polygonOptions.points(
            ArrayList<com.baidu.mapapi.model.LatLng>().apply {
                positions.forEach {
                    add(com.baidu.mapapi.model.LatLng(it.lat, it.lon))
                }
            }
        )
    }

    override fun provide(): Any {
        return polygonOptions
    }

    override fun fillColor(color: Int) {
        polygonOptions.fillColor(color)
    }

    override fun stroke(width: Int, color: Int) {
        // Width and color go together into one Stroke, which replaces any earlier outline.
        polygonOptions.stroke(Stroke(width, color))
    }
}
