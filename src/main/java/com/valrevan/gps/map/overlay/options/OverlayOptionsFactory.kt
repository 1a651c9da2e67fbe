package com.valrevan.gps.map.overlay.options

/**
 * Builds the option objects that the map controller of the same SDK accepts. Callers use two
 * names for each builder (createMarkerOptions and markerOptions); an implementation writes one of
 * them and the other comes to it.
 */
interface OverlayOptionsFactory {

    fun createCircleOptions(): CircleOptions2 = circleOptions()

    fun createPolygonOptions(): PolygonOptions2 = polygonOptions()

    fun createMarkerOptions(): MarkerOptions2 = markerOptions()

    fun createPolylineOptions(): PolylineOptions2 = polylineOptions()

    fun circleOptions(): CircleOptions2 = createCircleOptions()

    fun polygonOptions(): PolygonOptions2 = createPolygonOptions()

    fun markerOptions(): MarkerOptions2 = createMarkerOptions()

    fun polylineOptions(): PolylineOptions2 = createPolylineOptions()

    fun createOptions(): MarkerOptions2 = createMarkerOptions()

    fun create(): MarkerOptions2 = createMarkerOptions()
}

/**
 * The name MapDelegate and the map views give the same factory.
 */
typealias OptionsFactory = OverlayOptionsFactory
