/*
 * Abstract circle overlay; subclasses apply a new center and radius to the wrapped circle.
 */
package com.valrevan.gps.map.overlay

import com.valrevan.gps.map.base.LatLng

/**
 *    desc   : 地图圆形覆盖物
 */
abstract class CircleOverlay(circle: Any) : BaseOverlay(circle) {

    abstract fun setCenter(latLng: LatLng)

    abstract fun setRadius(radius: Int)
}
