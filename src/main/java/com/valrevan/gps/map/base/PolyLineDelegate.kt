package com.valrevan.gps.map.base

import com.valrevan.gps.map.overlay.PolylineOverlay

/**
 * MapDelegate's name for a polyline overlay.
 */
typealias PolyLineDelegate = PolylineOverlay
