/*
 * Setters for a circle's fill, center, radius and stroke, plus the MapLifecycle calls.
 */
package com.valrevan.gps.map.overlay.options

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MapLifecycle

/**
 *    desc   : 地图圆形配置
 */
interface CircleOptions2 : MapLifecycle {

    fun fillColor(color: Int)

    fun center(latLng: LatLng)

    fun radius(radius: Int)

    fun stroke(width: Int, color: Int)

}
