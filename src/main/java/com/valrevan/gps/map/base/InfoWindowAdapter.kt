package com.valrevan.gps.map.base

import android.view.View
import com.valrevan.gps.map.overlay.MarkerDelegate

/**
 * Builds the view shown in the info window above a marker.
 */
interface InfoWindowAdapter {
    fun getInfoWindow(marker: MarkerDelegate): View
}
