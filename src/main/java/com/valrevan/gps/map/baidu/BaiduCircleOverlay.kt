/*
 * Wraps an added Baidu Circle so its center and radius can still change, converting the app's
 * LatLng into Baidu's type.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.Circle
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.OverlayLifecycle

class BaiduCircleOverlay(private val circle: Circle) : CircleOverlay(circle) {

    override fun createLifecycle(): OverlayLifecycle? {
        return BaiduOverlayInfo(circle)
    }

    override fun setCenter(latLng: LatLng) {
        circle.center = com.baidu.mapapi.model.LatLng(latLng.lat, latLng.lon)
    }

    override fun setRadius(radius: Int) {
        circle.radius = radius
    }
}
