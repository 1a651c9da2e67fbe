package com.valrevan.gps.map.base;

/**
 * A tapped point on the map, handed to OnMapTapListener.
 */
public class MapPoint {
    public LatLng latLng;

    public MapPoint(LatLng latLng) {
        this.latLng = latLng;
    }
}
