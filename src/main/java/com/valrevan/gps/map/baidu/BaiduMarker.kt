/*
 * Wraps a Baidu map marker as a MarkerOverlay and forwards icon, position, rotation and alpha
 * changes straight to it. Coordinates are converted between the shared LatLng and Baidu's LatLng
 * in both directions. Its lifecycle saves, restores and removes through the same marker.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.Marker
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.OverlayLifecycle

internal class BaiduMarker(val marker: Marker) : MarkerOverlay(marker) {

    override fun createLifecycle(): OverlayLifecycle? {
        return BaiduOverlayInfo(marker)
    }

    override fun setIcon(iBitmapDescriptor: MarkerIcon) {
        // An icon whose provide() isn't a Baidu BitmapDescriptor is ignored, and the marker keeps
        // its current icon.
        val bitmapDesc = iBitmapDescriptor.provide() as? BitmapDescriptor ?: return
        marker.setIcon(bitmapDesc)
    }

    override fun setPosition(position: LatLng) {
        marker.position = com.baidu.mapapi.model.LatLng(position.lat, position.lon)
    }

    override fun setRotate(rotate: Float) {
        marker.rotate = rotate
    }

    override val position: LatLng?
        get() = marker.position?.let { LatLng(it.latitude, it.longitude) }

    override fun setAlpha(alpha: Float) {
        marker.alpha = alpha
    }
}
