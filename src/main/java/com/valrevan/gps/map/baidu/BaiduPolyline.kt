/*
 * Wraps a Baidu polyline as a PolylineOverlay. setPositions replaces all of its points with a new
 * list converted from shared LatLng values, kept in order. Lifecycle calls go through
 * BaiduOverlayInfo on the polyline.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.Polyline
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.OverlayLifecycle
import com.valrevan.gps.map.overlay.PolylineOverlay

internal class BaiduPolyline(val polyline: Polyline) : PolylineOverlay(polyline) {
    override fun createLifecycle(): OverlayLifecycle? {
        return BaiduOverlayInfo(polyline)
    }

    override fun setPositions(positions: List<LatLng>) {
        polyline.setPoints(
            ArrayList<com.baidu.mapapi.model.LatLng>().apply {
                positions.forEach {
                    add(com.baidu.mapapi.model.LatLng(it.lat, it.lon))
                }
            }
        )
    }
}
