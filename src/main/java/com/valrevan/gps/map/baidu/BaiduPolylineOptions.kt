/*
 * Collects line settings in one Baidu PolylineOptions, which provide() returns. Points are
 * converted from the shared LatLng, and textures supplies a list of images that textureIndexes
 * refers to by position.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.PolylineOptions
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.overlay.options.PolylineOptions2

class BaiduPolylineOptions : PolylineOptions2 {

    private val polylineOptions = PolylineOptions()
    override fun textureIndexes(textureIndex: List<Int>) {
        // Each entry is an index into the list passed to textures, so 0 picks its first icon.
        polylineOptions.textureIndex(textureIndex)
    }

    override fun positions(positions: List<LatLng>) {
        polylineOptions.points(
            ArrayList<com.baidu.mapapi.model.LatLng>().apply {
                positions.forEach {
                    add(com.baidu.mapapi.model.LatLng(it.lat, it.lon))
                }
            }
        )
    }

    override fun color(color: Int) {
        polylineOptions.color(color)
    }

    override fun dotted(isDotted: Boolean) {
        polylineOptions.dottedLine(isDotted)
    }

    override fun provide(): Any {
        return polylineOptions
    }

    override fun textures(textureList: List<MarkerIcon>) {
        // If any icon doesn't provide a BitmapDescriptor, the return leaves textures entirely, so
        // no texture list is set at all, not even the valid ones before it.
        polylineOptions.customTextureList(
            ArrayList<BitmapDescriptor>().apply {
                textureList.forEach {
                    add(it.provide() as? BitmapDescriptor ?: return)
                }
            }
        )
    }

    override fun width(width: Int) {
        polylineOptions.width(width)
    }
}
