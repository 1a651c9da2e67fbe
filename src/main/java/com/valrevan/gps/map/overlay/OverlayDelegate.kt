package com.valrevan.gps.map.overlay

/**
 * MapDelegate's names for the overlay types: BdMapWrapper hands back the same Baidu overlay
 * wrappers that BMapWrapper does.
 */
typealias OverlayDelegate = BaseOverlay

typealias MarkerDelegate = MarkerOverlay

typealias CircleDelegate = CircleOverlay
