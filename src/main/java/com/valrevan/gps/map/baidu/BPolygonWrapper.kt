/*
 * Adapts a Baidu Polygon to PolygonDelegate, supplying a BaiduOverlayInfo lifecycle and converting
 * point lists.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.Polygon
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.PolygonDelegate
import com.valrevan.gps.map.overlay.OverlayLifecycle

class BPolygonWrapper(private val polygon: Polygon) : PolygonDelegate(polygon) {


    override fun createLifecycle(): OverlayLifecycle? {
        return BaiduOverlayInfo(polygon)
    }

    /**
     * Copies each point, in order, into a new Baidu LatLng and replaces the polygon's whole point
     * list in one call.
     */
    override fun setPoints(positions: List<LatLng>) {
        val latLng = ArrayList<com.baidu.mapapi.model.LatLng>()
        for (pt in positions) {
            latLng.add(com.baidu.mapapi.model.LatLng(pt.lat, pt.lon))
        }
        polygon.setPoints(latLng)
    }
}
