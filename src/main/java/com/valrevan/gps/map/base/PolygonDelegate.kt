/*
 * Wraps an untyped polygon overlay object; subclasses define how its vertex list is replaced.
 */
package com.valrevan.gps.map.base

import com.valrevan.gps.map.overlay.OverlayDelegate

abstract class PolygonDelegate(polygon: Any) : OverlayDelegate(polygon) {
    abstract fun setPoints(positions: List<LatLng>)
}
