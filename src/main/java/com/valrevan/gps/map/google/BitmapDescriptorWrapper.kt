/*
 * Holds a Google BitmapDescriptor as a MarkerIcon so that marker classes can cast provide()'s
 * result back to it.
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.BitmapDescriptor
import com.valrevan.gps.map.base.MarkerIcon

/**
 * 对[BitmapDescriptor]的封装.
 *
 */
class BitmapDescriptorWrapper(private val bitmapDescriptor: BitmapDescriptor) : MarkerIcon {

    override fun provide(): Any = bitmapDescriptor
}
