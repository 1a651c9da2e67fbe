/*
 * Holds a Baidu BitmapDescriptor as a MarkerIcon; provide returns that same descriptor.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.valrevan.gps.map.base.MarkerIcon

class BitmapDescriptorProvider(private val bitmapDescriptor: BitmapDescriptor) : MarkerIcon {
    override fun provide(): Any {
        return bitmapDescriptor
    }
}
