/*
 * Abstract polyline overlay over a wrapped polyline object, with one way to replace its points.
 */
package com.valrevan.gps.map.overlay

import com.valrevan.gps.map.base.LatLng

abstract class PolylineOverlay(polyline: Any) : BaseOverlay(polyline) {

    /**
     * 设置 Polyline 的坐标点
     */
    abstract fun setPositions(positions: List<LatLng>)

    /**
     * Alias of setPositions, so subclasses implement only setPositions.
     */
    fun setPoints(positions: List<LatLng>) = setPositions(positions)
}
