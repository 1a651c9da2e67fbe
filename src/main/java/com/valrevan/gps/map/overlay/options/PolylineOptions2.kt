/*
 * Setters for a polyline's style, textures, points and width, plus the MapLifecycle calls.
 */
package com.valrevan.gps.map.overlay.options

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MapLifecycle
import com.valrevan.gps.map.base.MarkerIcon

/**
 * Implementers supply the six abstract setters; the four default methods below only forward to
 * them.
 */
interface PolylineOptions2 : MapLifecycle {

    fun dotted(isDotted: Boolean)

    fun color(color: Int)

    fun textureIndexes(textureIndex: List<Int>)

    fun textures(textureList: List<MarkerIcon>)

    fun positions(positions: List<LatLng>)

    fun width(width: Int)

    /**
     * The Baidu-style names that MapView uses.
     */
    fun points(positions: List<LatLng>) = positions(positions)

    fun customTextureList(textureList: List<MarkerIcon>) = textures(textureList)

    fun textureIndex(textureIndex: List<Int>) = textureIndexes(textureIndex)

    fun dottedLine(isDotted: Boolean) = dotted(isDotted)
}
