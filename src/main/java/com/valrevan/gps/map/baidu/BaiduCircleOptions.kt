/*
 * Collects circle settings into one Baidu CircleOptions that provide returns for
 * BMapWrapper.addCircle; every setter changes that same instance.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.Stroke
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.CircleOptions2

class BaiduCircleOptions : CircleOptions2 {

    private val circleOptions: CircleOptions = CircleOptions()

    override fun radius(radius: Int) {
        circleOptions.radius(radius)
    }

    override fun center(latLng: LatLng) {
        circleOptions.center(com.baidu.mapapi.model.LatLng(latLng.lat, latLng.lon))
    }

    /**
     * Width and color are combined into one Stroke, so a later call replaces both.
     */
    override fun stroke(width: Int, color: Int) {
        circleOptions.stroke(Stroke(width, color))
    }

    override fun fillColor(color: Int) {
        circleOptions.fillColor(color)
    }

    override fun provide(): Any {
        return circleOptions
    }
}
