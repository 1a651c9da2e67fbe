/*
 * Wraps a Baidu polygon as a PolygonOverlay. setPositions replaces all of its vertices with a new
 * list converted from shared LatLng values, kept in the same order. Lifecycle calls go through
 * BaiduOverlayInfo on the polygon.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.Polygon
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.OverlayLifecycle
import com.valrevan.gps.map.overlay.PolygonOverlay

internal class BaiduPolygon(val polygon: Polygon) : PolygonOverlay(polygon) {

    override fun createLifecycle(): OverlayLifecycle? {
        return BaiduOverlayInfo(polygon)
    }

    override fun setPositions(positions: List<LatLng>) {
        polygon.setPoints(
            ArrayList<com.baidu.mapapi.model.LatLng>().apply {
                positions.forEach {
                    add(com.baidu.mapapi.model.LatLng(it.lat, it.lon))
                }
            }
        )
    }

}
