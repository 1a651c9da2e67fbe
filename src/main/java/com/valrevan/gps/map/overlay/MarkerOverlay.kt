package com.valrevan.gps.map.overlay

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon

/**
 *    desc   : 地图覆盖物 Item
 */
abstract class MarkerOverlay(marker: Any) : BaseOverlay(marker) {

    abstract fun setIcon(iBitmapDescriptor: MarkerIcon)

    /**
     * Subclasses apply the rotation to the marker object passed to the constructor.
     */
    abstract fun setRotate(rotate: Float)

    abstract fun setPosition(position: LatLng)

    /**
     * Null while the SDK marker has no position.
     */
    abstract val position: LatLng?

    abstract fun setAlpha(alpha: Float)

    fun rotate(rotate: Float) = setRotate(rotate)

    fun rotateTo(rotate: Float) = setRotate(rotate)

    /**
     * MapMonitorView builds its location marker with the fix radius as the alpha option and
     * updates it here.
     */
    fun setRadius(radius: Float) = setAlpha(radius)
}
