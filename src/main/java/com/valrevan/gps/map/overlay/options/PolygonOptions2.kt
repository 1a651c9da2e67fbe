/*
 * Setters for a polygon's vertices, fill and stroke, plus the MapLifecycle calls.
 */
package com.valrevan.gps.map.overlay.options

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MapLifecycle

/**
 *    desc   : 地图多边形配置
 */
interface PolygonOptions2 : MapLifecycle {

    fun positions(positions: List<LatLng>)

    fun fillColor(color: Int)

    fun stroke(width: Int, color: Int)

    /**
     * Alias that forwards to positions, so implementers write only positions.
     */
    fun points(positions: List<LatLng>) = positions(positions)

}
