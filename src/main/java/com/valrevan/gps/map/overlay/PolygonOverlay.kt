/*
 * Abstract polygon overlay; subclasses replace its whole vertex list through setPositions.
 */
package com.valrevan.gps.map.overlay

import com.valrevan.gps.map.base.LatLng

/**
 *    desc   : 地图多边形
 */
abstract class PolygonOverlay(polygon: Any) : BaseOverlay(polygon) {

    abstract fun setPositions(positions: List<LatLng>)
}
