package com.valrevan.gps.map.overlay

/**
 * The screens' name for an overlay they placed on the map: a marker overlay.
 */
typealias MapOverlay = MarkerOverlay

/**
 * The device markers that BaseMapFragment removes are marker overlays too.
 */
typealias DeviceOverlay = MarkerOverlay
