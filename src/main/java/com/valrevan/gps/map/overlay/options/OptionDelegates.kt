package com.valrevan.gps.map.overlay.options

/**
 * MapDelegate's names for the option builders.
 */
typealias MarkerOptionDelegate = MarkerOptions2

typealias CircleOptionDelegate = CircleOptions2

typealias PolygonOptionsDelegate = PolygonOptions2

typealias PolylineOptionsDelegate = PolylineOptions2
