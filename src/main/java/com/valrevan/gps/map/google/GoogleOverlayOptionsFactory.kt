/*
 * Creates the Google-backed option builders, a new instance on each call. Their provide() results
 * cast to the SDK option types that GMapWrapper's add methods expect, so each option type from
 * this factory matches its add method.
 */
package com.valrevan.gps.map.google

import com.valrevan.gps.map.overlay.options.CircleOptions2
import com.valrevan.gps.map.overlay.options.MarkerOptions2
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolygonOptions2
import com.valrevan.gps.map.overlay.options.PolylineOptions2

/**
 * @Description 谷歌地图的覆盖物配置对象工厂
 */
class GoogleOverlayOptionsFactory : OverlayOptionsFactory {

    override fun circleOptions(): CircleOptions2 {
        return GoogleCircleOptions()
    }

    override fun polygonOptions(): PolygonOptions2 {
        return GooglePolygonOptions()
    }

    override fun markerOptions(): MarkerOptions2 {
        return GoogleMarkerOptions()
    }

    override fun polylineOptions(): PolylineOptions2 {
        return GooglePolylineOptions()
    }
}
