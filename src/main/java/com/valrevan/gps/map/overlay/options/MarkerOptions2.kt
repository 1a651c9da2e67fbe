/*
 * Setters for a marker's anchor, offset, rotation, icon, layer, position and alpha, plus the
 * MapLifecycle calls.
 */
package com.valrevan.gps.map.overlay.options

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MapLifecycle
import com.valrevan.gps.map.base.MarkerIcon

/**
 *    desc   : 标记配置项
 */
interface MarkerOptions2 : MapLifecycle {

    fun anchor(anchor1: Float, anchor2: Float)

    fun yOffset(yOffset: Int)

    fun rotate(rotate: Float)

    fun icon(iBitmapDescriptor: MarkerIcon)

    fun zIndex(zIndex: Float)

    fun position(position: LatLng)

    /**
     * Converts the Int to Float and forwards, so implementers write only the Float version.
     */
    fun zIndex(zIndex: Int) = zIndex(zIndex.toFloat())

    fun alpha(alpha: Float)
}
