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
}
