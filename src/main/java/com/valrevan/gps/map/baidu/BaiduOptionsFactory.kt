/*
 * Produces Baidu-backed option builders for circles, polygons, markers and polylines. Each call
 * returns a fresh, unconfigured instance, so options built for one overlay never share state with
 * another.
 */
package com.valrevan.gps.map.baidu

import com.valrevan.gps.map.overlay.options.CircleOptions2
import com.valrevan.gps.map.overlay.options.MarkerOptions2
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolygonOptions2
import com.valrevan.gps.map.overlay.options.PolylineOptions2

class BaiduOptionsFactory : OverlayOptionsFactory {

    override fun createCircleOptions(): CircleOptions2 {
        return BaiduCircleOptions()
    }

    override fun createPolygonOptions(): PolygonOptions2 {
        return BaiduPolygonOptions()
    }

    override fun createMarkerOptions(): MarkerOptions2 {
        return BaiduMarkerOptions()
    }

    override fun createPolylineOptions(): PolylineOptions2 {
        return BaiduPolylineOptions()
    }
}
