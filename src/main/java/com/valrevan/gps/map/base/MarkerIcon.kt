package com.valrevan.gps.map.base

/**
 * A marker image for one map SDK. provide returns the SDK's own descriptor, which that SDK's
 * marker and options classes cast back.
 */
interface MarkerIcon {
    fun provide(): Any
}

/**
 * The name BMarkerUtils gives the same descriptor wrapper.
 */
typealias IBitmapDescriptor = MarkerIcon
