/*
 * Pairs a group's device-and-status entry with its map marker overlay and position; any of the
 * three may be null.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.MarkerOverlay

data class BubblesMarker(
    val poiDevice: GroupResp.PoiToDeviceAndStatusVOListDTO?,
    val marker: MarkerOverlay?,
    val latLng: LatLng?
)
