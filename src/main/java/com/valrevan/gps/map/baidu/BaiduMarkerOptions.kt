/*
 * Collects marker settings into one Baidu MarkerOptions, which provide() returns as Any. Every
 * setter changes that same object, so the calls can come in any order before provide(), and a
 * later call overwrites an earlier one.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.MarkerOptions
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.overlay.options.MarkerOptions2

class BaiduMarkerOptions : MarkerOptions2 {

    private val markerOptions = MarkerOptions()

    override fun anchor(fX: Float, fY: Float) {
        markerOptions.anchor(fX, fY)
    }

    override fun yOffset(yOffset: Int) {
        markerOptions.yOffset(yOffset)
    }

    override fun rotate(rotate: Float) {
        markerOptions.rotate(rotate)
    }

    override fun icon(iBitmapDescriptor: MarkerIcon) {
        // An icon whose provide() isn't a BitmapDescriptor is skipped, and any earlier icon stays.
        val bitmapDesc = iBitmapDescriptor.provide() as? BitmapDescriptor ?: return
        markerOptions.icon(bitmapDesc)
    }

    override fun provide(): Any = markerOptions

    override fun zIndex(zIndex: Float) {
        // Truncates toward zero, so 2.7 becomes 2 and -1.5 becomes -1; fractional differences
        // between levels are lost.
        markerOptions.zIndex(zIndex.toInt())
    }

    override fun position(position: LatLng) {
        markerOptions.position(com.baidu.mapapi.model.LatLng(position.lat, position.lon))
    }

    override fun alpha(alpha: Float) {
        markerOptions.alpha(alpha)
    }
}
